package com.library.zomato.ordering.deprecated.billInfo

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** A bill row: the charge ([billInfo]) and its discounted price; total rows show separators. */
class BillItemData(val billInfo: BillInfo, val displayDiscountedPrice: String?) : CustomRecyclerViewData() {
    var isSeparatorShown = false

    /** The charge's type, which a tap on the row reports. */
    val billItemType: String?
        get() = billInfo.type
}
