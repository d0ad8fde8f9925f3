package com.zomato.reviewsFeed.chooserestaurant

import retrofit2.Call
import retrofit2.http.o
import retrofit2.http.t
import retrofit2.http.u

/**
 * The parameter names follow the strings in the annotations, and `meta` carries the extra entries
 * from the data manager.
 */
interface RestaurantSuggestionsService {

    @o("restaurant_suggestions_v2.json")
    fun fetchRestaurantSuggestions(@t("city_id") cityId: Int,
                                   @t("lat") latitude: Double,
                                   @t("lon") longitude: Double,
                                   @t("source") source: String,
                                   @t("q") query: String,
                                   @t("start") offset: Int,
                                   @t("count") count: Int,
                                   @t("user_id") userId: String,
                                   @u meta: Map<String, String>): Call<RestaurantsContainer>

    /**
     * Review suggestions take only a city id and the extra map, with no query or location.
     */
    @o("reviewsuggestions.json")
    fun fetchReviewSuggestions(@t("city_id") cityId: Int,
                                   @u meta: Map<String, String>): Call<RestaurantsContainer>
}
