/*
 * Turns drawer click events from a DrawerViewModel into navigation on a FragmentActivity held by
 * weak reference. The constructor registers one observer on each of four event LiveData, tied to
 * the activity's lifecycle. User clicks open the profile screen or the login page at once. Tag,
 * listing and action clicks go through postAction, which fires clickEvent and defers resolving the
 * action to the main looper. Observers are registered only if both the activity and the model
 * exist at construction.
 */
package com.application.zomato.user.drawer

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.CommonLib
import com.application.zomato.user.profile.views.UserProfileActivity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.common.ObserverWrapper
import com.zomato.commons.common.SingleLiveEvent
import java.lang.ref.WeakReference

class DrawerClickHandlerImpl(
    val activityRef: WeakReference<FragmentActivity>?,
    model: DrawerViewModel?
) {

    /**
     * Set to null on every tag, listing or action click, before the action is resolved; user
     * header clicks never touch it.
     */
    val clickEvent = SingleLiveEvent<Void>()
    /**
     * Bound to the main looper, so posted actions run on the UI thread after the current observer
     * callback has returned.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        // If the reference is null or already cleared at this point, nothing is observed and this
        // instance does nothing for its whole life.
        activityRef?.get()?.let { activity ->
            model?.userClickEvent?.observe(activity, ObserverWrapper {
                // The activity is read again on each event, so a callback that fires after the
                // activity has been collected does nothing.
                val activityProtected = activityRef.get()
                if (activityProtected != null) {
                    // With a user, the profile screen opens with the user's id under the USERID
                    // extra; with null, the login page opens instead.
                    if (it != null) {
                        val intent = Intent(activityProtected, UserProfileActivity::class.java)
                        intent.putExtra("USERID", it.id)
                        activityProtected.startActivity(intent)
                    } else {
                        CommonLib.openLoginPage(
                            false,
                            activityProtected,
                            "HeaderClicked",
                            null
                        )
                    }
                }
            })

            model?.tagClickEvent?.observe(activity, ObserverWrapper {
                val activityProtected = activityRef.get()
                if (activityProtected != null) {
                    postAction {
                        // When the tag has no action data, the posted block does nothing, but
                        // clickEvent has still fired and any earlier pending action has still been
                        // cancelled.
                        it.actionItemData?.let {
                            ActionClickHelper.resolveActionItem(
                                it,
                                activityProtected,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            })

            model?.listingClickEvent?.observe(activity, ObserverWrapper {
                val activityProtected = activityRef.get()
                if (activityProtected != null) {
                    postAction {
                        it.actionItemData?.let { actionData ->
                            ActionClickHelper.resolveActionItem(
                                actionData,
                                activityProtected,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            })

            // Unlike tag and listing clicks, the action data here is passed on directly, even when
            // the event carries null.
            model?.actionClickEvent?.observe(activity, ObserverWrapper {
                val activityProtected = activityRef.get()
                if (activityProtected != null) {
                    postAction {
                        ActionClickHelper.resolveActionItem(
                            it,
                            activityProtected,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            })
        }
    }

    // Signals the click, drops any pending action and runs the new one on the main thread
    private fun postAction(action: () -> Unit) {
        clickEvent.value = null
        // For example, if two action events arrive before the looper runs, each posts a block. The
        // second call removes the first block, so only the second action is resolved.
        handler.removeCallbacksAndMessages(null)
        handler.post(action)
    }
}
