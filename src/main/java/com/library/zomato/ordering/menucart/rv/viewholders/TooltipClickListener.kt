package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A tap on the menu filter tooltip's bubble closes it as [OverlayTouchListener] does a touch on its overlay. */
class TooltipClickListener(
    val parent: ViewGroup?,
    val grandParentFrameLayout: FrameLayout,
    val owner: MenuFilterTooltip,
    val globalLayoutListener: TooltipLayoutListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        parent?.removeView(grandParentFrameLayout)
        owner.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
