package com.application.zomato.pro.common.utils

import android.view.View
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

/**
 * Shared retry listener of no-network views; [actionId] selects which page loads again on [target].
 */
class RetryClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : ClickableListener {
    override fun onClick(view: View?) {
        when (actionId) {
            2 -> (target as GenericListingViewModel).fetchData()
        }
    }
}
