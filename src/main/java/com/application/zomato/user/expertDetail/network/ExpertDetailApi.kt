/*
 * Declares the two Retrofit calls of an expert's page and the answer they share.
 * ExpertFeedCallback and ExpertReviewsCallback read that answer's status, subzone, reviews and
 * hasMore.
 */
package com.application.zomato.user.expertDetail.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.userModals.ExpertSubzone
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Both calls take the same subzone, user and expertise hash, with extra query pairs taken from
 * params.
 */
interface ExpertDetailApi {
    /** The expert's [ExpertFeedResponse.subzone] and the first page of their reviews there. */
    @GET("user/expert/feed")
    fun getExpertFeed(
        @Query("subzone_id") subzoneId: Int,
        @Query("user_id") userId: Int,
        @Query("expertise_hash") expertiseHash: String?,
        @QueryMap params: Map<String, String>
    ): Call<ExpertFeedResponse>

    /** A page of the expert's reviews in the subzone (params `start`, `count`). */
    @GET("user/expert/reviews")
    fun getExpertReviews(
        @Query("subzone_id") subzoneId: Int,
        @Query("user_id") userId: Int,
        @Query("expertise_hash") expertiseHash: String?,
        @QueryMap params: Map<String, String>
    ): Call<ExpertFeedResponse>
}

/**
 * The callbacks treat a missing body or any status other than "success" as a failed page. A null
 * reviews list is read as empty.
 */
class ExpertFeedResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("subzone") val subzone: ExpertSubzone? = null,
    @Expose @SerializedName("reviews") val reviews: List<Review>? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean = false
)
