package com.library.zomato.ordering.menucart.repo

/** A loaded cart for the page to draw ([CartFragmentViewModel.updateCartLiveData]); the page's render steps read it. */
class UpdateCartData(val cartData: CartData?)

/**
 * The cart answer [response] with how the cart was shown when it was asked for ([cartMode]), when
 * ([requestTriggerTimestamp], ms) and why ([cartPageLoadCallType], null for the page's own loads).
 */
class CartData(
    val response: CartResponse,
    val cartMode: CartMode,
    val requestTriggerTimestamp: Long,
    val cartPageLoadCallType: CartPageLoadCallType? = null
) {
    /** The section the page scrolls to once drawn. */
    val scrollToSectionId: String?
        get() = response.scrollToSectionId

    val savingsData: CartSavingsData?
        get() = response.savingsData
}
