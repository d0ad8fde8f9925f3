/*
 * Declares the Retrofit endpoints for restaurant and review suggestions. Both are POST requests
 * with every parameter sent in the query string, plus a free map of extra parameters.
 */
package com.zomato.reviewsFeed.chooserestaurant

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestaurantSuggestionsService {

    /**
     * `start` and `count` page the results; the view model always asks for offset 0 and count 20.
     */
    @POST("restaurant_suggestions_v2.json")
    fun fetchRestaurantSuggestions(@Query("city_id") cityId: Int,
                                   @Query("lat") latitude: Double,
                                   @Query("lon") longitude: Double,
                                   @Query("source") source: String,
                                   @Query("q") query: String,
                                   @Query("start") offset: Int,
                                   @Query("count") count: Int,
                                   @Query("user_id") userId: String,
                                   @QueryMap meta: Map<String, String>): Call<RestaurantsContainer>

    /**
     * Only the city id and the extra map are sent, with no location or query text.
     */
    @POST("reviewsuggestions.json")
    fun fetchReviewSuggestions(@Query("city_id") cityId: Int,
                                   @QueryMap meta: Map<String, String>): Call<RestaurantsContainer>
}
