package com.application.zomato.zpl

import android.view.View
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * Follows the api call of a ZPL page's button: the button's loader shows in place of its title while
 * the call runs, and the reply's success or failure action then runs on the page.
 */
class ZPLActionItemListener(private val fragment: ZPLFragment) : ActionItemCallback {

    override fun onStarted() = showLoader(true)

    override fun onSuccess(response: ApiCallActionResponse?) {
        showLoader(false)
        resolve(response?.successAction)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        showLoader(false)
        resolve(response?.failureAction)
    }

    private fun showLoader(show: Boolean) {
        fragment.loadingView?.visibility = if (show) View.VISIBLE else View.GONE
        fragment.titleText?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    private fun resolve(action: ActionItemData?) {
        val activity = fragment.takeIf { it.isAdded }?.activity ?: return
        ActionClickHelper.handleClickAction(action, activity)
    }
}
