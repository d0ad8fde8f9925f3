package com.library.zomato.ordering.dine.checkoutCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/** Hands a button tap of the checkout cart's sheet back to [fragment]'s activity. */
class DineCheckoutCartSheetListener(private val fragment: DineCheckoutCartFragment) : DineBottomSheet.ActionListener {
    override fun onButtonClicked(data: ZDineBottomSheetData?) {
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.onBackPressed()
    }
}
