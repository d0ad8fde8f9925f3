package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

/**
 * The answer to the claim page's claim call: the reply's success action runs on the page while it
 * is shown; a failed call shows the error toast.
 */
class `GiftCardClaimFragment$triggerApiCallAction$1`(private val fragment: GiftCardClaimFragment) : NetworkResultCallback<Any?> {

    override fun onSuccess(response: Any?) {
        val activity = fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        (response as? ApiCallActionResponse)?.successAction?.let { ActionClickHelper.handleActionItemData(it, activity = activity) }
    }

    override fun onFailure(error: Throwable?) {
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }
}
