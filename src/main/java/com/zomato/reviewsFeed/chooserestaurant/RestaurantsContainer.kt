package com.zomato.reviewsFeed.chooserestaurant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer of the restaurant suggestion endpoints: the suggested restaurants, each in a container. */
class RestaurantsContainer(
    @SerializedName("restaurants") @Expose
    val restaurants: List<RestaurantContainer>? = null,
) : Serializable

class RestaurantContainer(
    @SerializedName("restaurant") @Expose
    val restaurant: RestaurantSuggestion? = null,
) : Serializable

/** A restaurant the user can pick: its id, name, locality, thumbnail, the user's rating and review. */
class RestaurantSuggestion(
    @SerializedName("id") @Expose
    val id: Int = 0,
    @SerializedName("name") @Expose
    val name: String? = null,
    @SerializedName("locality_verbose") @Expose
    val locality: String? = null,
    @SerializedName("thumb") @Expose
    val thumb: String? = null,
    @SerializedName("rating_user") @Expose
    val rating_user: Double = 0.0,
    @SerializedName("my_review_id") @Expose
    val myReviewId: Int = 0,
) : Serializable
