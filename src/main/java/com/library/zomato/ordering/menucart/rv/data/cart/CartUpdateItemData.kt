package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

/**
 * A cart line that changed: [orderItem] as it stands after the change (its new quantity; 0 once
 * it is taken out of the cart).
 */
data class CartUpdateItemData(val orderItem: OrderItem)
