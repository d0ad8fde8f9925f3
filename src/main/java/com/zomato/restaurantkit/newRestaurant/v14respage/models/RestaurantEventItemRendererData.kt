package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The row of the restaurant page that shows one event ([restaurantEventItemData]). */
class RestaurantEventItemRendererData(val restaurantEventItemData: RestaurantEventItemData?) : UniversalRvData
