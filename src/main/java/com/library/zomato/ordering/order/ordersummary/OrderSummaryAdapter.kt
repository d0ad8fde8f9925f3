package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The rows of an order's summary; invoice actions and calls to the restaurant ([restaurantId]) go to
 * [actionClickListener]. [callDataList] holds the call rows, at the positions of their holders.
 */
class OrderSummaryAdapter(val actionClickListener: ActionClickListener?) {

    interface ActionClickListener {
        fun onActionClicked(actionItemData: ActionItemData?, actionItemCallback: ActionItemCallback?)
        fun onCallClicked(phoneNumbers: String?, resId: Int, isMaskingEnabled: Boolean)
    }

    @JvmField
    var restaurantId: Int = 0

    val callDataList: MutableList<OrderSummaryCallData> = ArrayList()
}
