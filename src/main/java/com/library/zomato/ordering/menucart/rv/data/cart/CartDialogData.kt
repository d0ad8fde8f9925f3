package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** A dialog the cart's view model asks the cart page to show. */
class CartDialogData : Serializable
