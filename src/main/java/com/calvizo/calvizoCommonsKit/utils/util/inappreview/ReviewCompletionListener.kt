/*
 * Calls the manager's callback when the review flow task ends, whether it succeeded or failed.
 */
package com.calvizo.calvizoCommonsKit.utils.util.inappreview

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewCompletionListener(val manager: InAppReviewManager) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        manager.callback?.onComplete()
    }
}
