package com.zomato.restaurantkit.newRestaurant.viewmodel

/** A restaurant row of a list ([resId]); a tap on it goes to [listener]. */
class RestaurantItemViewModel(val resId: Int, private val listener: Listener?) {

    interface Listener {
        fun onRestaurantClicked(resId: Int)
    }

    fun onItemClicked() {
        listener?.onRestaurantClicked(resId)
    }
}
