package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The opening timings of a restaurant, shown from its page header when the header is tapped. */
class RestaurantHeaderTimingsData : Serializable
