package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The gold plan the user picked to add to the order. */
data class GoldPlanResult(
    val goldPlanId: Int,
    val goldPlanCost: Double,
    val goldPopupId: String? = null,
    val source: String? = null
) : Serializable
