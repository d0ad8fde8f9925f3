package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** The popup a bill row of the cart opens. */
class CartBillItemPopupData : Serializable
