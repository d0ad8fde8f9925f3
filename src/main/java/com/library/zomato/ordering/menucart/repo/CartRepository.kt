package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem

/** The saved cart the customisation screens write to (MenuCustomisationView.cartRepository). */
class CartRepository {

    val orderItems: MutableList<OrderItem> = ArrayList()

    /** Adds [count] more of [orderItem], putting it in the cart if it was not there. */
    fun addItem(orderItem: OrderItem, count: Int) {
        if (!orderItems.contains(orderItem)) orderItems.add(orderItem)
        orderItem.quantity += count
    }

    /** Takes [count] of [orderItem] out; an item left with no quantity leaves the cart. */
    fun removeItem(orderItem: OrderItem, count: Int) {
        orderItem.quantity -= count
        if (orderItem.quantity <= 0) orderItems.remove(orderItem)
    }
}
