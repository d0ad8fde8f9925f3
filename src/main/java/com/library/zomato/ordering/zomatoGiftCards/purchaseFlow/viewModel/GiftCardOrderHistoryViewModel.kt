package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The gift cards the user bought, as rows loaded from the server. */
class GiftCardOrderHistoryViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardOrderHistoryViewModel(listingRepository(PAGE_URL)) as T
    }

    /** Fetches the orders; only a first load ([RequestType.NORMAL], [RequestType.INITIAL]) shows the loader. */
    fun fetchOrders(requestType: RequestType) =
        repo.fetchData(showLoader = requestType == RequestType.NORMAL || requestType == RequestType.INITIAL)

    companion object {
        const val PAGE_URL = "gift_card/order_history"
    }
}
