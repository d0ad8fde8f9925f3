package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The buttons of the dialog the write-review page shows when the review's type changes.
 */
interface WriteReviewDialogCallbacks {
    fun onDiscardTapped(tappedItem: ActionItemData)

    fun onCancelTapped(tappedItem: ActionItemData)

    fun onSubmitTapped(tappedItem: ActionItemData)
}
