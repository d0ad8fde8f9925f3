package com.library.zomato.ordering.order.history

import java.io.Serializable

/** Which orders an order history page lists, and whether it sits in a home tab ([isTabbed]). */
data class OrderHistoryInitModel(
    val pageType: OrderHistoryType = OrderHistoryType.ALL,
    val useO2ResDetail: Boolean = false,
    val isTabbed: Boolean = false
) : Serializable

enum class OrderHistoryType(val value: String) { ALL("all"), FAVORITES("favorites") }
