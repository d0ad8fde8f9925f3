package com.zomato.reviewsFeed.review.display.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewApiResponseModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewHeaderData

/**
 * The review page's own state, shared by the review lists under it: its header, its look and the
 * tags its reviews are narrowed to (none at first, so the tag search can open).
 */
class ReviewDisplayViewModel : ViewModel() {
    val headerData = MutableLiveData<ReviewHeaderData?>()
    val pageConfig = MutableLiveData<ReviewApiResponseModel.PageConfig?>()
    var searchableTags: List<SearchableTag>? = emptyList()

    /** Asks the page to load its reviews again; the value says whether it is a load of more. */
    val loadReviewsEvent = MutableLiveData<Boolean>()

    fun loadReviewData(isLoadMore: Boolean) {
        loadReviewsEvent.value = isLoadMore
    }
}
