package com.application.zomato.newRestaurant.view.fragments

import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The menu of one restaurant, as rows loaded from the server. */
class MenuSeeAllViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    companion object {
        const val PAGE_URL = "restaurant/menu"
    }
}
