package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** A change of the restaurant page header the page reports to its host (RestaurantInteraction.onHeaderUpdated). */
class RestaurantHeaderUpdateData : Serializable
