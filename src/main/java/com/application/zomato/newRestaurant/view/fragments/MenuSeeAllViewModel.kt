package com.application.zomato.newRestaurant.view.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The menu of one restaurant, as rows loaded from the server. */
class MenuSeeAllViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    class Factory(private val resId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MenuSeeAllViewModel(listingRepository(PAGE_URL, "res_id=$resId")) as T
    }

    fun fetchMenu(showLoader: Boolean) = repo.fetchData(showLoader)

    companion object {
        const val PAGE_URL = "restaurant/menu"
    }
}
