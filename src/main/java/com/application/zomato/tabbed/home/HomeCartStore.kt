package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.OrderItem

/** The carts the user saved, by restaurant key. */
object HomeCartStore {
    @JvmField
    val savedCartItems: HashMap<String, ArrayList<OrderItem>> = HashMap()
}
