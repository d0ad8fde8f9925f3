/*
 * Click listener that routes one tap to one of two behaviours chosen by kind, casting its three
 * untyped constructor values to the types that branch expects. Kind 0 forwards the positive button
 * of a gold alert to the communicator. Any other kind tracks a tap on a cart bottom container's
 * right button and passes the action item to the cart view holder's interaction. A value of the
 * wrong type fails with a ClassCastException only at click time.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.view.View
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldActionCommunicator
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder4
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.AlertActionData

class GoldDialogClickListener(
    val trackingData: BaseTrackingData,
    val host: Any?,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val trackingData = trackingData as AlertActionData
                val host = host as GoldActionCommunicator?
                val extra = extra as GoldActionData
                // Comparing with false skips the call both when the positive item is null and when
                // it is a default action; host may be null, so the call itself is also optional.
                if (trackingData.postivedialogActionItem?.isDefaultAction() == false) {
                    host?.onGoldDialogActionClicked(extra.source, trackingData.postivedialogActionItem?.type)
                }
            }
            else -> {
                val trackingData = trackingData as OnTimeOrFree.BottomContainer
                val host = host as CartItemViewHolder4
                val extra = extra as ActionItemData
                UiKitTracker.trackingProvider.trackEvent(
                    trackingData.rightButton,
                    "tap",
                )
                host.interaction.onBottomRightButtonClicked(extra)
            }
        }
    }
}
