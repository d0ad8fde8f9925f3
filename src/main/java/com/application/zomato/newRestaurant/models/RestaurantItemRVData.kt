package com.application.zomato.newRestaurant.models

import com.zomato.restaurantkit.newRestaurant.v14respage.models.CustomUserBeenThereData

/** A restaurant's row in a user's restaurants list: the bookmarks page's pages add theirs under this name. */
typealias RestaurantItemRVData = CustomUserBeenThereData
