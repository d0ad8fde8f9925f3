/*
 * Routes a click to one of three handlers, chosen by clickType, after casting target, extra and
 * snippetData to the types that branch expects. Branch 0 serves a delivery-instruction button. It
 * calls the view's interaction, resets the view and then tracks the click. Branch 1 picks an
 * action for a cart button and passes it to the fragment's view model, then logs a tap. Every
 * other value forwards to a type 37 view holder's interaction. The casts happen only inside
 * onClick, so a wrong pairing of arguments fails at click time with ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.View
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

/**
 * The three untyped parameters mean different things for each clickType, so a caller must pass the
 * combination the matching branch casts to.
 */
public class CartDeliveryClickListener(
    val target: Any?,
    val extra: Any?,
    val snippetData: BaseTrackingData?,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // This local shadows the clicked View parameter, which this branch never uses.
                val view = target as CartDeliveryInstructionView
                val data = extra as CartDeliveryInstructionData
                val buttonData = snippetData as ButtonData
                // If interaction is null no callback is made, but afterInteraction and tracking
                // below still run.
                view.interaction?.onCartDeliveryInstructionButtonClicked(data, data.topRightButton?.clickAction)
                view.afterInteraction()
                if (!buttonData.disableClickTracking()) {
                    // Tracking happens only when the button has not disabled click tracking and a
                    // tracking provider is registered.
                    AtomicLibInit.provider?.trackingProvider()?.let { TrackingProvider.TrackingHelper.track(it, buttonData, null, 14) }
                }
                return
            }
            1 -> {
                // This cast allows null; then data?.clickAction is null and isRemoveCartPromoClick
                // is false.
                val data = target as V2ImageTextSnippetDataType15?
                val fragment = extra as CartFullPageFragment
                val buttonData2 = snippetData as ButtonDataWithActionType
                val isRemoveCartPromoClick = data?.clickAction?.actionType == "remove_cart_promo"
                // The button's own clickAction wins. Otherwise a snippet action of type
                // "remove_cart_promo" is replaced by an "open_offer_wall" action. Otherwise the
                // snippet's action, possibly null, is passed. Example: button action null and
                // snippet actionType "remove_cart_promo" gives
                // handleAction(ActionItemData("open_offer_wall"), null).
                fragment.viewModel?.handleAction(if (buttonData2.clickAction != null) buttonData2.clickAction else 
if (isRemoveCartPromoClick) ActionItemData("open_offer_wall") else data?.clickAction, null)
                // The tap is logged even when viewModel is null and no action was handled.
                UiKitTracker.trackEvent(buttonData2, "tap", null, null, null)
                return
            }
            else -> {
                // This branch takes every clickType other than 0 and 1, including negative values.
                val holder = target as ImageTextType37ViewHolder
                val clickAction = extra as ActionItemData
                val data = snippetData as ImageTextSnippetDataType37
                holder.interaction?.onSnippetType37Clicked(clickAction, data)
                return
            }
        }
    }
}
