package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.view.View
import android.widget.FrameLayout

/**
 * Places the image of a [ScratchCardIntroAnimView] for its intro: [start] sets it at the card's
 * small size and place, [reset] puts it back at its own size at the view's corner.
 */
class ScratchCardIntroAnimHelper(private val imageView: View) {

    fun start(data: ScratchCardIntroAnimViewData) {
        imageView.layoutParams = FrameLayout.LayoutParams(data.imageSmallWidth, data.imageSmallHeight)
        imageView.x = data.imageSmallX
        imageView.y = data.imageSmallY
    }

    fun reset() {
        imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        imageView.x = 0f
        imageView.y = 0f
    }
}
