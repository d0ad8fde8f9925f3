package com.application.zomato.collections.v14.views

import androidx.lifecycle.Observer
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment

/**
 * Shared state observer; [actionId] selects which screen reacts to the emitted state on [target].
 */
class FragmentStateObserver(@JvmField val target: Any, @JvmField val actionId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (actionId) {
            // The view model asks for the page's own back handling.
            20 -> if (value == true) (target as WriteReviewFragment).onBackPressed()
        }
    }
}
