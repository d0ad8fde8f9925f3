package com.zomato.dining.zomatoPayV3

import com.library.zomato.ordering.data.OrderItem
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel

/** The cart behind the pay page: what it opened with ([initModel]) and the dishes picked for it. */
class ZomatoPayV3CartRepo(val initModel: ZomatoPayV3InitModel?) {
    val selectedItems = ArrayList<OrderItem>()

    /** How many dishes [items] hold, each line counted by its quantity. */
    fun getCartItemCount(items: List<OrderItem>): Int = items.sumOf { it.quantity }
}
