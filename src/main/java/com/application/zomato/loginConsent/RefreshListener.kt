package com.application.zomato.loginConsent

import android.view.View
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel

/**
 * Shared retry listener of no-content views; [actionId] selects which screen loads again on [target].
 */
class RefreshListener(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            23 -> (target as WriteReviewViewModel).interaction?.onRetry()
        }
    }
}
