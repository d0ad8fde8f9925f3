/*
 * Reacts to an updated cart order item in three steps. First, if the freebie offer version is "v2"
 * and the repo's autoAddFreebiePopupShown flag is false, it builds a freebie popup, shows it, and
 * sets the flag. Second, it updates the item in the cart adapter. Third, for an instant cart only,
 * it copies restaurant, currency and affix details into the order item and publishes it on the
 * EventBus as an InstantCartItemEvent.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.utils.InstantCartItemEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2

internal class BaseCartFragmentDefaultImpls23(
    private val fragment: BaseCartFragment
) : Function1<CartOrderUpdateItemData, Unit> {

    override fun invoke(cartOrderUpdateItemData: CartOrderUpdateItemData) {
        val freebieOfferVersion =
            fragment.getCartViewModel()?.repo?.freebieOfferVersion
        // The match is exact and case-sensitive, so "V2" fails. A null version also gives false.
        val isVersionV2 =
            freebieOfferVersion.equals("v2", ignoreCase = false)
        val cartFragmentViewModel =
            fragment.getCartViewModel()
        val repo = cartFragmentViewModel?.repo
        // Only an explicit false passes. A missing repo or a null flag counts as not eligible.
        val isPopupConditionTrue = (repo?.autoAddFreebiePopupShown == false)
        if (isVersionV2 && isPopupConditionTrue) {
            fragment.getCartViewModel()?.repo?.let { repo ->
                repo.selectedItems?.let { cartSelectedItems ->
                    fragment.getCartViewModel()
                        ?.let { cartFragmentViewModel ->
                            cartFragmentViewModel
                                .repo
                                ?.run {
                                    // Uses the first dish offer whose data is a FreebieOffer, and
                                    // a subtotal of 0.0 when none is available. If the handler is
                                    // missing or returns null, no popup is shown.
                                    menuOfferUnlockPopupHandler?.getFreebiePopupData(
                                        cartSelectedItems,
                                        dishOffers?.find { it.getOfferData() is FreebieOffer }
                                            ?.getOfferData() as? FreebieOffer,
                                        fragment.getCartViewModel()?.repo?.subTotalForFreebieOffer
                                            ?: 0.0
                                    )
                                }
                        }?.let {
                            fragment.showCustomAlertPopup(it)
                        }
                }
            }
            // The flag is set once the v2 check passes, even if no popup appeared, for example
            // when selectedItems is null. This stops later emissions from trying again.
            fragment.getCartViewModel()?.repo?.autoAddFreebiePopupShown = true
        }
        // Runs for every emission, whether or not the popup branch ran.
        fragment.updateCartOrderItem(
            fragment.getCartAdapter(),
            cartOrderUpdateItemData
        )
        val cartOrderItemData = cartOrderUpdateItemData.cartOrderItemData
        val repoDB = fragment.getCartViewModel()?.repo
        if (repoDB != null && SavedCartIdentifier.INSTANT_CART == repoDB.cartIdentifier) {
            // The order item is changed in place with apply before it is published. The same
            // object held by cartOrderUpdateItemData ends up carrying these restaurant fields,
            // after the adapter update above has already run.
            EventBus.publish(
                EventData2(
                    InstantCartItemEvent,
                    cartOrderItemData.orderItem.apply {
                        resImage = repoDB.restaurant?.thumbimage
                        resId = repoDB.resId
                        resName = repoDB.restaurant?.name
                        currency = repoDB.currency
                        affix = repoDB.menuInfo?.affix
                    }
                )
            )
        }
    }
}
