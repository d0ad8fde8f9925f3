package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Info rail snippet type 13; a layout change it asks for while being laid out runs from a post
 * ([runPendingUpdate]). As with image text snippet type 3, this build only lays the view out again.
 */
class ZInfoRailType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun runPendingUpdate(view: ZInfoRailType13) {
            view.requestLayout()
        }
    }
}
