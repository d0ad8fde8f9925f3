package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/**
 * What a cart page is opened with: the restaurant ([resId]), the saved cart it shows
 * ([cartIdentifier]) and the country and service the payment page is set up for.
 */
data class CartInitModel(
    val resId: Int,
    val cartIdentifier: String? = null,
    val countryId: Int = 0,
    val serviceType: String? = null
) : Serializable
