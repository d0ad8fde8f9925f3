/*
 * Callback for API-backed action items that hides the sheet's page loader when the call ends,
 * whether it succeeds or fails. ActionItemObserver shows that loader just before it starts the
 * call.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class ApiCallLoaderListener(private val sheet: GenericFormBottomSheet) : ActionItemCallback {
    override fun onFailure(response: ApiCallActionResponse, request: Request) {
        sheet.pageLoaderContainer.visibility = View.GONE
    }

    /**
     * There is nothing to do at start, because the loader is already visible when the call is
     * dispatched.
     */
    override fun onStarted() {}

    override fun onSuccess(response: ApiCallActionResponse) {
        sheet.pageLoaderContainer.visibility = View.GONE
    }
}
