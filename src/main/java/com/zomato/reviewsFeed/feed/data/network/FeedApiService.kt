package com.zomato.reviewsFeed.feed.data.network

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewApiResponseModel
import com.zomato.zdatakit.restaurantModals.Review
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedApiService {
    /** A page of the restaurant's reviews; [postbackParams] of the last page fetch the next one. */
    @GET("reviews/restaurant_reviews")
    suspend fun getRestaurantReviews(
        @Query("res_id") resId: Int,
        @Query("postback_params") postbackParams: String?,
        @Query("tags") tags: String? = null
    ): ReviewApiResponseModel

    @GET("reviews/review")
    suspend fun getReview(@Query("review_id") reviewId: String): ReviewDetailResponse

    /** Posts [comment] on the post [postId]; [tempId] names the comment until the server gives it an id. */
    @FormUrlEncoded
    @POST("reviews/add_comment")
    suspend fun addComment(
        @Field("post_id") postId: String,
        @Field("comment") comment: String,
        @Field("temp_id") tempId: String
    ): JsonObject
}

class ReviewDetailResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("review") val review: Review? = null
)
