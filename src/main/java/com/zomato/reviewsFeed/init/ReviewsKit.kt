package com.zomato.reviewsFeed.init

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the reviews kit asks of the app: to run the actions of its pages. */
interface ReviewsKitCommunicator {
    fun handleActionItem(context: Context?, actionItemData: ActionItemData?)
}

/** The reviews kit's hook into the app, set by the app when it starts. */
object ReviewsKit {
    @JvmStatic
    var communicator: ReviewsKitCommunicator? = null
}
