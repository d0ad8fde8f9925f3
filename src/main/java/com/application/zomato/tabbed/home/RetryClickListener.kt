package com.application.zomato.tabbed.home

import android.view.View
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

/**
 * Shared retry listener of error views; [actionId] selects which page loads again on [target].
 */
class RetryClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : ClickableListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // Loads home again as the event listeners do.
            0 -> (target as HomeActivity).loadHomeData(false, false, true)
            1 -> (target as CoverPhotosViewModel).fetchCoverPhotos()
        }
    }
}
