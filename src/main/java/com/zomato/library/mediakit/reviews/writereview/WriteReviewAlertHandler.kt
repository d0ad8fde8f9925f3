package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows the write-review page's alerts; the alert's actions go to [callbacks]. */
class WriteReviewAlertHandler(val callbacks: Callbacks) {

    interface Callbacks {
        fun onActionClicked(clickAction: ActionItemData?)
    }
}
