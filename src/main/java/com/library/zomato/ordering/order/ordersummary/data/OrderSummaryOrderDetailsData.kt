package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The order details block of the order summary: one label and value each. */
class OrderSummaryOrderDetailsData : CustomRecyclerViewData() {
    var orderNumberKeyValue: KeyValueStringPairData? = null
    var paymentKeyValue: KeyValueStringPairData? = null
    var timeKeyValue: KeyValueStringPairData? = null
    var phoneKeyValue: KeyValueStringPairData? = null
    var deliveryAddressKeyValue: KeyValueStringPairData? = null
    var schedulingKeyValue: KeyValueStringPairData? = null
}
