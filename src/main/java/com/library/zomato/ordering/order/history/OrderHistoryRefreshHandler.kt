package com.library.zomato.ordering.order.history

/** Reloads an order history page ([listener]) when the user's orders change. */
class OrderHistoryRefreshHandler(val listener: RefreshListener) {

    fun interface RefreshListener {
        fun refreshOrders()
    }
}
