package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet

/** The order summary's answer to taps on its bill: a charge's row, and its "more details". */
interface OrderSummaryListener : BillInfoSnippet.Listener {
    fun onBillItemClicked(billItemType: String?)
    fun showMoreDetails(billItemType: String?)

    /** Where the bill sits on its page. */
    val host: BillInfoHost

    /** The summary's list that holds the bill; its listener leads back to the page. */
    val owner: OrderSummaryAdapter
}

/** Where a bill sits: [callback] is what its page gave it to lead back to the page. */
class BillInfoHost(val callback: Any?)
