package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One of the table's open orders in the page header's list; its [title] heads the page while it is selected. */
class ZDinePaymentStatusActiveOrder(val title: TextData? = null) : UniversalRvData
