package com.library.zomato.ordering.order

import com.library.zomato.ordering.data.OrderItem

/** Helpers over an order's items. */
object OrderItemUtils {

    /** The order's items as a list of their own (empty for none), for a screen to walk and keep. */
    @JvmStatic
    fun toOrderItemList(items: List<OrderItem>?): ArrayList<OrderItem> = ArrayList(items.orEmpty())
}
