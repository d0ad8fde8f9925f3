package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageInteraction

/**
 * Passes a restaurant page host's events to the page shown in it ([listener]); the host clears
 * [listener] when it is destroyed, after which the events are dropped.
 */
class RestaurantActivityListenerImpl(var listener: RestaurantPageInteraction? = null) {

    /** The header's opening timings; nothing is shown for null data. */
    fun showHeaderTimings(data: RestaurantHeaderTimingsData?) {
        data?.let { listener?.updateHeaderTimings(it) }
    }
}
