package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The summary of a gift card order: its rows and the proceed button, loaded from the server ([PAGE_URL]). */
class GiftCardOrderSummaryViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    companion object {
        const val PAGE_URL = "gift_card/order_summary"
    }
}
