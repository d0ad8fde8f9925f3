package com.zomato.dining.zomatoPayV3

import com.library.zomato.ordering.data.OrderItem
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel

/** The cart behind the pay page: what it opened with ([initModel]) and the dishes picked for it. */
class ZomatoPayV3CartRepo(val initModel: ZomatoPayV3InitModel?) {
    val selectedItems = ArrayList<OrderItem>()
}
