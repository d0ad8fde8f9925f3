package com.zomato.reviewsFeed.feed.data.network

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewApiResponseModel
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedApiService {
    /** A page of the restaurant's reviews; [postbackParams] of the last page fetch the next one. */
    @GET("reviews/restaurant_reviews")
    suspend fun getRestaurantReviews(
        @Query("res_id") resId: Int,
        @Query("postback_params") postbackParams: String?
    ): ReviewApiResponseModel
}
