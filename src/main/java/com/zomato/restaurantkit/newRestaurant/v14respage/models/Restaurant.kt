package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** A restaurant of the user's recently viewed list; the list is cached as a whole. */
class Restaurant : Serializable
