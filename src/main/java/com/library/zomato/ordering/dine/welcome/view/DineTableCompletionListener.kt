package com.library.zomato.ordering.dine.welcome.view

import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * Hears the api call of the sanitisation sheet's stateful button ([actionData]): the sheet already shows the
 * success state of [model], and a failure puts back the state the call was made from; the reply's success or
 * failure action runs from the sheet's activity.
 */
class DineTableCompletionListener(
    private val model: DineTableStateButton,
    private val actionData: ApiActionDataWithState,
    private val sheet: DineTableSanitizationBottomSheet
) : ActionItemCallback {

    override fun onStarted() = Unit

    override fun onSuccess(response: ApiCallActionResponse?) {
        resolve(response?.successAction)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        // The button goes back to the state whose click made the call.
        model.states?.values?.firstOrNull { it.buttonData?.clickAction?.actionData == actionData }
            ?.let { if (sheet.isAdded) sheet.updateButton(it.buttonData) }
        resolve(response?.failureAction)
    }

    private fun resolve(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        val activity = sheet.takeIf { it.isAdded }?.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        ActionClickHelper.handleClickAction(action, activity)
    }
}
