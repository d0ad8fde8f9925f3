package com.library.zomato.ordering.deprecated.menuItem

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZTab
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/**
 * A dish row of the order summary: the ordered item, shown with the order's [currency] (after the
 * price when [isCurrencySuffix]).
 */
class MenuItemRvData : CustomRecyclerViewData() {
    var currency: String? = null
    var isCurrencySuffix: Boolean = false
    var isOrderSummaryItem: Boolean = false
    var orderItem: OrderItem? = null

    /** Takes [orderItem] as the row's item and the currency attributes of its order [tab]. */
    fun setDataAndAttributes(orderItem: OrderItem, tab: ZTab) {
        this.orderItem = orderItem
        currency = tab.currency
        isCurrencySuffix = tab.isCurrencySuffix
    }
}
