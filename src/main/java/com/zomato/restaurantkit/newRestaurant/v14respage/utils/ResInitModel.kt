package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import java.io.Serializable

/**
 * What a restaurant page other than the menu is opened with: the restaurant, which [Flow] (the
 * dining page or the reviews) and the query params of the link that opened it.
 */
data class ResInitModel(
    val resId: Int,
    val flow: Flow,
    val queryParams: String? = null,
) : Serializable {

    enum class Flow {
        DINING,
        REVIEW,
    }
}
