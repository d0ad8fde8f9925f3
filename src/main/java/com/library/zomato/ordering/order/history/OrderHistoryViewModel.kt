/*
 * The factory builds each view model on a listing repository for PAGE_URL with the type as its
 * query: FAVORITES gives "type=favorites".
 */
package com.library.zomato.ordering.order.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The user's past orders of one [OrderHistoryType], as rows loaded from the server. */
class OrderHistoryViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    class Factory(private val type: OrderHistoryType) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OrderHistoryViewModel(listingRepository(PAGE_URL, "type=${type.value}")) as T
    }

    /**
     * showLoader is true only for the fragment's first load; later refreshes reload quietly.
     */
    fun fetchOrders(showLoader: Boolean) = repo.fetchData(showLoader)

    companion object {
        const val PAGE_URL = "order/history"
    }
}
