package com.library.zomato.ordering.menucart.views

import android.net.Uri
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

/** What the host of a cart does when the cart asks: reset, close, open a link. */
interface CartActionListener {
    fun onCartStateReset()
    fun onCloseRequested()
    fun openUri(uri: Uri)

    /** Takes the cart's next step [data] (pay, place the order...); a host without such steps ignores it. */
    fun onCartNextAction(data: CartNextActionData) {}
}
