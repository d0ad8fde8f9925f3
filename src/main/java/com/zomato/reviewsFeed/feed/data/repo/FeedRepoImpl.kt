package com.zomato.reviewsFeed.feed.data.repo

import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feed.data.network.FeedApiService
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewApiResponseModel

/** Fetches feed pages from [service]; a failed call or a "failed" answer gives an error resource with its message. */
class FeedRepoImpl(private val service: FeedApiService) {

    suspend fun getRestaurantReviews(resId: Int, postbackParams: String?, tags: String? = null): Resource<ReviewApiResponseModel> =
        try {
            service.getRestaurantReviews(resId, postbackParams, tags).let { page ->
                if (page.status == "failed") Resource.error(message = page.message) else Resource.success(page)
            }
        } catch (e: Exception) {
            Resource.error(message = e.message)
        }
}
