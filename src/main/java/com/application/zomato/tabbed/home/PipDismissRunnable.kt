/*
 * Slides the picture-in-picture view off screen in the swipe direction while fading it out, after
 * marking it as dismissed on the observer. The movement and the fade both run for 500 ms. Position
 * updates go to a listener that knows the swipe direction, and the end of the fade is handled by a
 * listener given persistDismiss and the dismiss status. When persistDismiss is set, a first-swipe
 * flag may also be saved to preferences.
 */
package com.application.zomato.tabbed.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.DisplayUtils

class PipDismissRunnable(val observer: HomePipLifecycleObserver, val persistDismiss: Boolean, val swipeDirection : HomePipLifecycleObserver.SwipeDirection, val view:View, val dismissStatus : HomePipLifecycleObserver.PIPDismissStatus) : Runnable {
    override fun run() {
        observer.run {
            val currentSwipeDirection = swipeDirection
            val currentStatus = dismissStatus
            // Set before any animation starts, so the view already counts as dismissed while it is
            // still moving.
            isPipDismissed = true
            if (persistDismiss) {
                // Written only once and only when shouldSaveFirstSwipe holds; once the flag is
                // true it is not written again.
                if (!BasePreferencesManager.getBoolean(getFirstSwipePrefKey(), false) && shouldSaveFirstSwipe) {
                    BasePreferencesManager.putBoolean(
                        getFirstSwipePrefKey(),
                        true
                    )
                }
            }

            // Holds the height for vertical swipes despite its name. An unmeasured view with a
            // layout width of 300 gives 300, while MATCH_PARENT or WRAP_CONTENT, being negative,
            // give 0.
            var calculatedWidth: Int
            calculatedWidth = if (listOf(
                    HomePipLifecycleObserver.SwipeDirection.LEFT, HomePipLifecycleObserver.SwipeDirection.RIGHT
                ).contains(currentSwipeDirection)
            ) {
                val w = view.width
                if (w > 0) {
                    w
                } else {
                    // Fall back to layout params if the view is not measured yet
                    val lw = view.layoutParams.width
                    if (lw > 0) lw else 0 // Use 0 if no valid width
                }
            } else { // Vertical swipe (TOP or BOTTOM)
                val h = view.height
                if (h > 0) {
                    h
                } else {
                    val lh = view.layoutParams.height
                    if (lh > 0) lh else 0 // Use 0 if no valid height
                }
            }

            // Determine the actual distance to animate
            var distanceToAnimate = when (currentSwipeDirection) {
                // Right and bottom swipes move by a full screen dimension, so the view leaves the
                // screen wherever it starts.
                HomePipLifecycleObserver.SwipeDirection.RIGHT -> {
                    // Screen width for a right swipe
                    DisplayUtils.getScreenWidth()
                }
                HomePipLifecycleObserver.SwipeDirection.BOTTOM -> {
                    // Screen height for a bottom swipe
                    DisplayUtils.getScreenHeight()
                }
                else -> {
                    // For left or top swipes, use the element's own size
                    calculatedWidth
                }
            }

            // Set up animations
            val distanceToMove = distanceToAnimate *
                when (currentSwipeDirection) {
                    // The target is an absolute coordinate: a left swipe on a view 300 wide
                    // animates x to -300, putting its right edge at the screen's left edge.
                    HomePipLifecycleObserver.SwipeDirection.LEFT, HomePipLifecycleObserver.SwipeDirection.TOP -> -1
                    else -> 1
                }
            val currentView = view
            // Starts from the view's current x or y, truncated to an int to match the integer
            // animator.
            val startValue =
                (if (listOf(
                        HomePipLifecycleObserver.SwipeDirection.LEFT, HomePipLifecycleObserver.SwipeDirection.RIGHT
                    ).contains(currentSwipeDirection)
                ) currentView.x
                else currentView.y).toInt()
            val targetValue = distanceToMove

            val animator = ValueAnimator.ofInt(startValue, targetValue)
            val animator2 = ObjectAnimator.ofFloat(currentView, "alpha", 1f, 0f)

            animator.duration = 500L
            animator2.duration = 500L

            animator.addUpdateListener(PipDismissPositionUpdateListener(currentSwipeDirection, observer))
            animator2.addUpdateListener(MultiAnimatorUpdateListener(observer, 0))

            // Only the fade gets the end listener, so the dismiss work runs once, when the fade
            // finishes.
            animator2.addListener(PipDismissAnimatorListener(persistDismiss, observer, currentStatus, currentView))

            animator.start()
            animator2.start()
        }
    }

}
