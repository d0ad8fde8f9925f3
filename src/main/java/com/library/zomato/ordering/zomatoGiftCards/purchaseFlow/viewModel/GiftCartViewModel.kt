package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The gift cart: the card being bought, its bill and the pay button, as rows loaded from the server. */
class GiftCartViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    /** Loads the cart again keeping its rows shown (after the user's details changed). */
    fun loadCart() = load(showLoader = false)

    /** Loads the cart with the full-page loader (a retry from the overlay). */
    fun fetchData() = load()

    /** An action after the payment (e.g. its success action), handed to the page like a tap; [fromPayment] changes nothing. */
    fun handleAction(action: ActionItemData?, @Suppress("UNUSED_PARAMETER") fromPayment: Boolean) = handleClickAction(action)

    companion object {
        const val PAGE_URL = "gift_card/cart"
    }
}
