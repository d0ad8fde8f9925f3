package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Keeps [tooltip]'s bubble ([bubble], its arrow on top) just under its anchor each time the
 * anchor's tree is laid out, and shows the full-page [overlay] holding it once the anchor has a
 * size.
 */
class TooltipLayoutListener(
    val tooltip: MenuFilterTooltip,
    val bubble: LinearLayout,
    val overlay: FrameLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val anchor = tooltip.anchorView
        if (anchor.width == 0 || anchor.height == 0) return
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val overlayLocation = IntArray(2)
        overlay.getLocationOnScreen(overlayLocation)
        bubble.x = (anchorLocation[0] - overlayLocation[0]).toFloat()
        bubble.y = (anchorLocation[1] - overlayLocation[1] + anchor.height).toFloat()
        overlay.visibility = View.VISIBLE
    }
}
