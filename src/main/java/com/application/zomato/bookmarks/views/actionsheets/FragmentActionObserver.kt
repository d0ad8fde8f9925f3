package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shared action observer; [actionId] selects which screen handles the emitted action on [target].
 */
class FragmentActionObserver(@JvmField val target: Any, @JvmField val actionId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (actionId) {
            23 -> (target as WriteReviewFragment).handleAction(value as ActionItemData?)
        }
    }
}
