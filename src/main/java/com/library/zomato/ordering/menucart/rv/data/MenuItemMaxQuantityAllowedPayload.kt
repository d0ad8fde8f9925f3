package com.library.zomato.ordering.menucart.rv.data

/** Partial update of a dish row: at most [maxQuantity] of dish [id] can be added (its stock). */
data class MenuItemMaxQuantityAllowedPayload(
    val id: String?,
    val maxQuantity: Int
)
