package com.calvizo.calvizoCommonsKit.utils.util.inappreview

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Shows Google Play's in-app review over an activity: asks Play for a review flow, then launches
 * it. [callback] hears when it is over, whether the flow was shown or Play gave none.
 */
class InAppReviewManager(private val reviewManager: ReviewManager, var callback: Callback? = null) {

    interface Callback {
        fun onComplete()
    }

    fun showReview(activity: Activity) {
        // The first commit's TaskCompletionDispatcher (kind 0) launches the flow once Play answers.
        @Suppress("UNCHECKED_CAST")
        (reviewManager.requestReviewFlow() as Task<Any>)
            .addOnCompleteListener(TaskCompletionDispatcher(this, 0, reviewManager, activity))
    }

    companion object {
        @JvmStatic
        fun create(context: Context, callback: Callback? = null): InAppReviewManager =
            InAppReviewManager(ReviewManagerFactory.create(context), callback)
    }
}
