package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The gift card landing page: its title, rows and buy button, loaded from the server ([PAGE_URL]). */
class GiftCardLandingPageViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardLandingPageViewModel(listingRepository(PAGE_URL)) as T
    }

    fun loadData() = repo.fetchData()

    companion object {
        const val PAGE_URL = "gift_card/landing_page"
    }
}
