package com.library.zomato.ordering.menucart.views

/** A screen hosting a cart that can be asked to load the cart again. */
interface CartHost {
    fun refreshCart()
}
