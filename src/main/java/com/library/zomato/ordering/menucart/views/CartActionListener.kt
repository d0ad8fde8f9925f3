package com.library.zomato.ordering.menucart.views

import android.net.Uri

/** What the host of a cart does when the cart asks: reset, close, open a link. */
interface CartActionListener {
    fun onCartStateReset()
    fun onCloseRequested()
    fun openUri(uri: Uri)
}
