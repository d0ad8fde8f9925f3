package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** Opens the offers page of the cart of restaurant [resId], whose dishes come to [cartAmount]. */
data class PromoActivityIntentModel(
    val resId: Int,
    val cartAmount: Double
) : Serializable
