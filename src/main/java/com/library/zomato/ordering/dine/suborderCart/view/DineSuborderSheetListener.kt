package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/** A button tap on the sub-order cart's sheet closes the cart ([fragment]). */
class DineSuborderSheetListener(private val fragment: DineSuborderCartFragment) : DineBottomSheet.ActionListener {
    override fun onButtonClicked(data: ZDineBottomSheetData?) {
        if (fragment.isAdded) fragment.dismiss()
    }
}
