package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The alert the write review page shows (leave without posting, review guidelines...); the action
 * of its positive button goes to [callbacks].
 */
class WriteReviewDialogView(context: Context, val callbacks: Callbacks) : LinearLayout(context) {

    fun interface Callbacks {
        fun onActionClicked(clickAction: ActionItemData?)
    }
}
