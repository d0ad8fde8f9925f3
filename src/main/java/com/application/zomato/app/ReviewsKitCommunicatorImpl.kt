package com.application.zomato.app

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.reviewsFeed.init.ReviewsKitCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The app's side of the reviews kit: its actions run through the app's click action handler. */
class ReviewsKitCommunicatorImpl : ReviewsKitCommunicator {

    override fun handleActionItem(context: Context?, actionItemData: ActionItemData?) {
        ZCommonsInit.communicatorOrNull()?.resolveActionItem(actionItemData, null, context = context)
    }

    /** Runs the snippet taps of a review page on [activity]. */
    fun createSnippetInteractionProvider(activity: FragmentActivity) =
        CommonsSnippetInteractionProvider(null, activity, SOURCE_REVIEWS)

    companion object {
        const val SOURCE_REVIEWS = "reviews"
    }
}
