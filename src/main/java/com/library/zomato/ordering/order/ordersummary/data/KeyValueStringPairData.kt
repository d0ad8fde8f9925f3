package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** A row of the order summary: a label ([key]) and its [value]. */
class KeyValueStringPairData(val key: String?, val value: String?) : CustomRecyclerViewData()
