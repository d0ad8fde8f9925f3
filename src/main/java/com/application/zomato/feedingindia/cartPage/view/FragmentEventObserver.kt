package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.Observer
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shared event observer; [actionId] selects which screen shows the emitted event on [target].
 */
class FragmentEventObserver(@JvmField val target: Any, @JvmField val actionId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (actionId) {
            // The alert opens as the page's popup; a null alert shows nothing.
            26 -> {
                val alert = value as AlertData? ?: return
                (target as WriteReviewFragment).handleAction(ActionItemData(actionData = alert))
            }
        }
    }
}
