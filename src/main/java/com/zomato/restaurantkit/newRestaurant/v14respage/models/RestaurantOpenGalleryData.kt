package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The action data of a tap that opens the restaurant's photo gallery; the page fills in the restaurant. */
class RestaurantOpenGalleryData : Serializable
