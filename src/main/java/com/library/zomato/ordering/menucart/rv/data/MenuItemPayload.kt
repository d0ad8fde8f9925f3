package com.library.zomato.ordering.menucart.rv.data

/** Partial update of a dish row: [qty] of dish [id] are now in the cart. */
data class MenuItemPayload(
    val id: String?,
    val qty: Int
)
