package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/** A row of a user's restaurants list (bookmarked or been there). */
class CustomUserBeenThereData(val restaurant: RestaurantCompact) : UniversalRvData
