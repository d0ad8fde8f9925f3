/*
 * Handles the end of a review-info request. On success, it launches the review flow on the given
 * activity and lets ReviewCompletionListener signal the end. On failure, it calls the manager's
 * callback directly. In both cases the callback fires once the attempt is over.
 */
package com.calvizo.calvizoCommonsKit.utils.util.inappreview

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class TaskCompletionDispatcher(
    val owner: Any,
    val kind: Int,
    val payload: Any,
    val context: Any,
) : OnCompleteListener<Any> {
    // Kind 0 handles the in-app review info request; the Firestore call arm is in
    // TaskCompletionDispatcherLibraryBranches (src/pending).
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                val manager = owner as InAppReviewManager
                val reviewManager = payload as ReviewManager
                val activity = context as Activity
                if (task.isSuccessful) {
                    // The result is read only after the isSuccessful check, because reading the
                    // result of a failed task throws.
                    val reviewInfo = task.result as ReviewInfo
                    val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener(ReviewCompletionListener(manager))
                } else {
                    manager.callback?.onComplete()
                }
            }
        }
    }
}
