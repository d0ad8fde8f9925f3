package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The ratings block of the restaurant page: one entry per rating shown. */
data class RatingRendererData(
    @SerializedName("ratings") @Expose private val restaurantRatingViewData: List<RestaurantRatingViewData>? = null
) : Serializable {
    fun getRestaurantRatingViewData(): List<RestaurantRatingViewData>? = restaurantRatingViewData
}

/** One rating of the restaurant; its right button (e.g. "see reviews") has the tap's action. */
data class RestaurantRatingViewData(
    @SerializedName("right_button") @Expose private val rightButton: ButtonData? = null
) : Serializable {
    fun getRightButton(): ButtonData? = rightButton
}
