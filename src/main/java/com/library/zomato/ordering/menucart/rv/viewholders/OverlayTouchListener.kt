/*
 * Dismisses an overlay on the first touch by removing the tooltip's frame layout from its parent
 * and unregistering the layout listener from the owner's anchor view. It returns false, so the
 * touch is not consumed.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class OverlayTouchListener(
    val parent: ViewGroup?,
    val grandParentFrameLayout: FrameLayout,
    val owner: MenuFilterTooltip,
    val globalLayoutListener: TooltipLayoutListener
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        parent?.removeView(grandParentFrameLayout)
        owner.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        return false
    }
}
