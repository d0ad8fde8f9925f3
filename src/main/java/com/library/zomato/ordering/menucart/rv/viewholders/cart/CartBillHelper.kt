package com.library.zomato.ordering.menucart.rv.viewholders.cart

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData

/** Opens and closes a bill row's dropdown and rebinds the row [holder] shows. */
class CartBillHelper(private val holder: CartBillViewHolder) {

    /** Rebinds [item] when [holder] shows it. */
    @Suppress("UNUSED_PARAMETER")
    fun updateBillItem(item: CartBillItemData, dropdownChanged: Boolean, animate: Boolean) {
        if (holder.cartBillItemData === item) holder.bind(item)
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun expandDropdownItems(item: CartBillItemData, animate: Boolean) {
            item.dropdownData?.isExpanded = true
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun collapseDropdownItems(item: CartBillItemData, animate: Boolean) {
            item.dropdownData?.isExpanded = false
        }
    }
}
