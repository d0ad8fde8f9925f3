package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The order summary's restaurant row: its [name], [address] and the invoice download button. */
class OrderSummaryRestHeaderData(
    val name: String?,
    val address: String?,
    val downloadButtonData: ButtonData?
) : CustomRecyclerViewData()
