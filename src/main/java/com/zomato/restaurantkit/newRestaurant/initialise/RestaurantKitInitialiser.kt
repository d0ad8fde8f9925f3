package com.zomato.restaurantkit.newRestaurant.initialise

import com.zomato.android.locationkit.utils.LocationKitUtils

/** What the restaurant kit asks of the app: the city the user is in. */
interface RestaurantKitCommunicator {
    val cityId: Int
}

/** Holds the app's [RestaurantKitCommunicator]; by default the city of the app's current location. */
object RestaurantKitInitialiser {

    @JvmStatic
    var communicator: RestaurantKitCommunicator? = object : RestaurantKitCommunicator {
        override val cityId: Int
            get() = LocationKitUtils.getCurrentLocation()?.cityId ?: 0
    }
}
