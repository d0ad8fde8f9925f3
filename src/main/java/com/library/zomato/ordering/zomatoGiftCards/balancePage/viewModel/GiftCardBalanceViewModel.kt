package com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The gift card balance page: the user's balance and transactions, as rows loaded from the server. */
class GiftCardBalanceViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardBalanceViewModel(listingRepository(PAGE_URL)) as T
    }

    fun loadData() = repo.fetchData()

    /** A pull to refresh: the page is fetched again without the full-page loader. */
    fun onPullToRefresh() = repo.fetchData(showLoader = false)

    companion object {
        const val PAGE_URL = "gift_card/balance_page"
    }
}
