package com.calvizo.calvizoCommonsKit.utils.util.inappreview

import android.app.Activity
import android.content.Context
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
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(activity, task.result)
                    .addOnCompleteListener(ReviewCompletionListener(this))
            } else {
                callback?.onComplete()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, callback: Callback? = null): InAppReviewManager =
            InAppReviewManager(ReviewManagerFactory.create(context), callback)
    }
}
