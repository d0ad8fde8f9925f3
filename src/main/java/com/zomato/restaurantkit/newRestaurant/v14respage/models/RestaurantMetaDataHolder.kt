package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** Carries the page's [RestaurantMetaData] to the page actions (RestaurantPageActions.setMetaData). */
data class RestaurantMetaDataHolder(val metaData: RestaurantMetaData? = null, val resId: Int = 0) : Serializable {
    val resName: String? get() = metaData?.name
}
