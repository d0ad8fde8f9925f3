package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The gift card landing page: its title, rows and buy button, loaded from the server ([PAGE_URL]). */
class GiftCardLandingPageViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    companion object {
        const val PAGE_URL = "gift_card/landing_page"
    }
}
