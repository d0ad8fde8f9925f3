package com.zomato.reviewsFeed.review.display.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewApiResponseModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewHeaderData

/**
 * The review page's own state, shared by the review lists under it: its header, its look and the
 * tags its reviews can be narrowed to.
 */
class ReviewDisplayViewModel : ViewModel() {
    val headerData = MutableLiveData<ReviewHeaderData?>()
    val pageConfig = MutableLiveData<ReviewApiResponseModel.PageConfig?>()
    var searchableTags: List<SearchableTag>? = null
}
