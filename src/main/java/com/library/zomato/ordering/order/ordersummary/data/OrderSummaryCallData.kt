package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The order summary's "call the restaurant" row: its [title], the [phoneNumbers] and whether the number is masked. */
class OrderSummaryCallData(val title: String?, val phoneNumbers: String?, val isCallMaskingEnabled: Boolean) :
    CustomRecyclerViewData()
