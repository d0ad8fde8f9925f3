package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** A floating bar the restaurant page asks its host to show over the page (RestaurantInteraction.showFloatingBar). */
class ZFloatingBarData : Serializable
