/*
 * Gives one View.OnTouchListener class four touch behaviours, chosen by mode: swap a
 * RecyclerView's item animator once, feed touches to an AR gesture handler, fire clicks when the
 * finger lifts, or run press, click and tracking handling for a ZTagLayout5. target is cast to the
 * type the mode needs on every event, so a mismatched pair throws ClassCastException on the first
 * touch. The first two modes return false and leave the event to the view. The third consumes only
 * ACTION_UP, and any other mode value consumes every event.
 */
package com.library.zomato.ordering.home

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5

class HomeTouchListener(
    val target: Any,
    val mode: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean =
        when (mode) {
            MODE_DISABLE_ANIMATION -> {
                val recyclerView = target as RecyclerView
                // Disable the animation
                if (recyclerView.itemAnimator !is DefaultItemAnimator) {
                    // A null itemAnimator also enters this block, because null is not a
                    // DefaultItemAnimator, and endAnimations is then skipped; once swapped, later
                    // touches pass over the block.
                    recyclerView.itemAnimator?.endAnimations()
                    recyclerView.itemAnimator = DefaultItemAnimator()

                    // Also remove this touch listener
                    recyclerView.setOnTouchListener(null)
                }
                // Returning false lets the RecyclerView scroll and handle this same touch as
                // usual.
                false
            }

            MODE_DISABLE_AR_HOVER -> {
                (target as SmartViewArHelper).gestureHandler?.onTouchEvent(event)
                // The gesture handler only observes the event, is skipped when null, and the view
                // still processes it.
                false
            }

            MODE_INVOKE_CLICKS -> {
                val _target = target as TrackableItem
                // Any ACTION_UP is consumed; clicks are invoked only when a listener is set
                var handledEvent = false
                // Down and move events return false, so the view keeps its own handling for them;
                // the release fires the click wherever the finger lifts, inside or outside the
                // view.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (v.hasOnClickListeners()) {
                        if (!_target.disableClickTracking()) {
                            AtomicLibInit.communicator?.trackingProvider()?.let {
                                // The click is reported with code 14 before callOnClick runs; with
                                // no tracking provider, the click still happens untracked.
                                TrackingProvider.TrackingHelper.trackClick(it, _target, null, 14)
                            }
                        }
                        // callOnClick calls the listeners directly, without the sound and
                        // accessibility event that performClick adds.
                        v.callOnClick()
                    }
                    handledEvent = true
                }
                handledEvent
            }

            else -> {
                with(target as ZTagLayout5) {
                    if (!v.isSelected) {
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                // Because the branch returns true on ACTION_DOWN, the rest of the
                                // gesture comes here and the view's own onTouchEvent is not
                                // reached, so the pressed state is set by hand; a selected tag
                                // ignores events but still consumes them.
                                v.isPressed = true
                            }

                            MotionEvent.ACTION_UP -> {
                                // event.x and event.y are relative to the view: with width 200, a
                                // release at x 250 is outside and fires no click, callback or
                                // tracking.
                                val isInside = event.x >= 0 && event.x <= v.width && event.y >= 0 && event.y <= v.height
                                if (isInside) {
                                    v.performClick()
                                    // VIRTUAL_KEY_RELEASE exists from API 27 (O_MR1); older
                                    // devices repeat the press feedback.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
                                    } else {
                                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                    }
                                }
                                v.isPressed = false

                                // Append rv item data to the update snippet action data
                                (
                                    currentData
                                        ?.tagData
                                        ?.clickAction
                                        ?.actionData as? UpdateSnippetActionData
                                )?.let { updateSnippetActionData ->
                                    if (updateSnippetActionData.data === null) {
                                        // Runs on every release, inside or not, and after
                                        // performClick, so click listeners run before this copy;
                                        // rvItemData is filled only while the action's data is
                                        // null.
                                        updateSnippetActionData.rvItemData = currentData?.rvItemData
                                    }
                                }
                                // The listener and tracking run only when the release is inside
                                // the bounds.
                                if (isInside) {
                                    interaction?.onZTagLayout5Clicked(currentData)
                                    AtomicLibInit.communicator?.trackingProvider()?.let {
                                        TrackingProvider.TrackingHelper.trackClick(
                                            // For now passing tag data here instead of ZTagLayout data
                                            it,
                                            currentData?.tagData,
                                            null,
                                            14,
                                        )
                                    }
                                }
                            }

                            MotionEvent.ACTION_CANCEL -> {
                                // A cancelled gesture only clears the pressed look, with no click
                                // or tracking.
                                v.isPressed = false
                            }

                            else -> {
                                /* NO ACTION */
                            }
                        }
                    }
                }
                true
            }
        }

    companion object {
        const val MODE_DISABLE_ANIMATION = 0
        const val MODE_DISABLE_AR_HOVER = 1
        const val MODE_INVOKE_CLICKS = 2
    }
}
