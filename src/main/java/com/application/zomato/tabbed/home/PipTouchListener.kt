/*
 * Lets the user drag the picture-in-picture view. A press records the offset between the view and
 * the finger. Each move places the view at the finger plus that offset, but only where it stays
 * inside the display.
 */
package com.application.zomato.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsVisibilityHelper

class PipTouchListener(
    val observer: HomePipLifecycleObserver,
    val viewModel: NonContainerVideoAllControlsType1VM?
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The offset keeps the grabbed point under the finger: a view at x 100 pressed at
                // rawX 150 gives -50, so moving the finger to 250 places the view at 200.
                observer.touchOffsetX = v.x - event.rawX
                observer.touchOffsetY = v.y - event.rawY
                viewModel?.controlsHelper?.let { ControlsVisibilityHelper.onUserInteraction(it) }
            }
            MotionEvent.ACTION_MOVE -> {
                val activity = observer.activity
                // Boundary checks (keep view on screen)
                val newY = event.rawY + observer.touchOffsetY
                // Each axis is checked on its own, so a move past one edge still updates the other
                // axis while the blocked axis stays where it was.
                if (newY >= 0 && (event.rawY + observer.touchOffsetY + v.height) <= activity.resources.displayMetrics.heightPixels) {
                    v.y = event.rawY + observer.touchOffsetY
                }
                val newX = event.rawX + observer.touchOffsetX
                if (newX >= 0 && (event.rawX + observer.touchOffsetX + v.width) <= activity.resources.displayMetrics.widthPixels) {
                    v.x = event.rawX + observer.touchOffsetX
                }
            }
        }
        // Returns true for every event, including ones not handled above, so the view consumes all
        // touches.
        return true
    }
}
