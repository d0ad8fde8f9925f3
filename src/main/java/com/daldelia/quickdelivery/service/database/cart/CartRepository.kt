package com.daldelia.quickdelivery.service.database.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The quick-delivery cart: one line per product; adding a product already there replaces its line. */
class CartRepository {
    private val _cartItems = MutableLiveData<List<CartActionItem>>(emptyList())
    val cartItems: LiveData<List<CartActionItem>> = _cartItems

    fun addToCart(item: CartActionItem) {
        _cartItems.value = _cartItems.value.orEmpty().filter { it.productId != item.productId } + item
    }
}
