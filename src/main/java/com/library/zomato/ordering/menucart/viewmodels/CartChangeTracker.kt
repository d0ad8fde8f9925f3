package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartRepository

/** The quantities of a dish's cart items ([initialQuantities]) when its change sheet opened. */
class CartChangeTracker(val cartRepo: CartRepository, val initialQuantities: Map<OrderItem?, Int>)
