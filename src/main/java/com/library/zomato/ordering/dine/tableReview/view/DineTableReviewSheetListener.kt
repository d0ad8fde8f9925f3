package com.library.zomato.ordering.dine.tableReview.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/** A button tap on the table review's sheet goes back from the review page ([fragment]). */
class DineTableReviewSheetListener(private val fragment: DineTableReviewFragment) : DineBottomSheet.ActionListener {
    override fun onButtonClicked(data: ZDineBottomSheetData?) {
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.onBackPressed()
    }
}
