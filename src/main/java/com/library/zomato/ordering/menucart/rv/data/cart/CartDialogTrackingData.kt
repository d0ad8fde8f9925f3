package com.library.zomato.ordering.menucart.rv.data.cart

/** A tap on a cart dialog's button: the dialog ([dialogType] and texts), the button's text and what it came from. */
data class CartDialogTrackingData(
    val resId: Int?,
    val cartId: String?,
    val dialogType: String?,
    val dialogTitle: String?,
    val dialogSubtitle: String?,
    val dialogMessage: String?,
    val buttonText: String?,
    val subText: String?,
    val source: String?
)
