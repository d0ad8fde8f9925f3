package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/** When an item's action has run, the item at [position] is bound again. */
class ItemActionResolvedCallback(
    private val fragment: GenericListingFragment,
    private val position: Int
) : ActionItemCallback {

    override fun onStarted() {}

    override fun onSuccess(response: ApiCallActionResponse?) {
        fragment.adapter?.takeIf { position < it.itemCount }?.notifyItemChanged(position)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {}
}
