package com.zomato.dining.zomatoPayV3

import com.library.zomato.ordering.data.OrderItem

/**
 * Brings a changed line into the pay cart: the picked dish of the same item id takes the changed
 * one's place, a line of quantity 0 (or less) leaves the cart, and a dish not yet picked is added.
 */
class ZomatoPayV3ItemUpdateHelper {

    /** Applies [item] to [repo]'s picked dishes and answers them as they now are (null without a repo). */
    fun updateCartItem(item: OrderItem, repo: ZomatoPayV3CartRepo?): List<OrderItem>? {
        val items = repo?.selectedItems ?: return null
        val index = items.indexOfFirst { it.item_id == item.item_id }
        when {
            item.quantity <= 0 -> if (index >= 0) items.removeAt(index)
            index >= 0 -> items[index] = item
            else -> items.add(item)
        }
        return items
    }
}
