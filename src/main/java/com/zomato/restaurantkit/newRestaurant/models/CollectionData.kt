package com.zomato.restaurantkit.newRestaurant.models

import java.io.Serializable

/** A collection the restaurant page links to (RestaurantPageActions.openCollection). */
class CollectionData : Serializable
