package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** The step the cart takes after its button or an answer of the server (pay, place order, ...). */
class CartNextActionData : Serializable
