package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The table's other open orders, which the payment status page lists under its header; [selectedIndex] is the one shown. */
data class ActiveOrdersData(
    val orders: List<UniversalRvData>? = null,
    val selectedIndex: Int = 0
)
