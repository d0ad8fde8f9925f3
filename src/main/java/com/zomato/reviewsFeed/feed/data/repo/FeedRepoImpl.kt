package com.zomato.reviewsFeed.feed.data.repo

import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feed.data.network.FeedApiService
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewApiResponseModel

/** Fetches feed pages from [service]; a failed call gives an error resource with its message. */
class FeedRepoImpl(private val service: FeedApiService) {

    suspend fun getRestaurantReviews(resId: Int, postbackParams: String?, tags: String? = null): Resource<ReviewApiResponseModel> =
        try {
            Resource.success(service.getRestaurantReviews(resId, postbackParams, tags))
        } catch (e: Exception) {
            Resource.error(message = e.message)
        }
}
