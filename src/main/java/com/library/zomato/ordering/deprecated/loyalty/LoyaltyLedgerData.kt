package com.library.zomato.ordering.deprecated.loyalty

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The order summary row of the order's loyalty ledger ([ledger], as the tab gives it). */
class LoyaltyLedgerData(val ledger: Any?) : CustomRecyclerViewData()
