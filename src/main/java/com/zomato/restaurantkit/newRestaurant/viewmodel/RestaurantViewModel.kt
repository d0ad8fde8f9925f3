package com.zomato.restaurantkit.newRestaurant.viewmodel

import androidx.lifecycle.ViewModel

/** The restaurant a page shows; [Listener] hears which one it is. */
class RestaurantViewModel(private val resId: Int = 0) : ViewModel() {

    interface Listener {
        fun onResult(resId: Int)
    }

    fun currentId(): Int = resId
}
