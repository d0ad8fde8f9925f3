package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

/** Runs the cart's next steps for its page. */
interface CartActionHandler {
    fun handleNextAction(data: CartNextActionData)
}
