/*
 * Handles the slot-availability API result for the schedule selector. It hides the fragment's
 * loader, then runs either the action's failure action or the action list that the response status
 * selects.
 */
package com.library.zomato.ordering.orderscheduling

import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class CheckSlotAvailabilityCallback(
    private val fragment: OrderScheduleSelectorFragment,
    private val actionData: ApiCallActionData
) :
    NetworkResultCallback<Any> {
    override fun onFailure(error: Throwable?) {
        fragment.setLoaderVisible(false)
        fragment.handleActionItem(null, actionData.failureAction)
    }

    override fun onSuccess(response: Any) {
        val type =
            object : TypeToken<APICallMultiActionResponse?>() {}.type
        // The untyped response is round-tripped through a Gson tree into
        // APICallMultiActionResponse. A response that is not a JSON object, or that fails to
        // parse, is logged and becomes null, which runs the failure action.
        val multiActionResponse: APICallMultiActionResponse? = try {
            val gson = CommonsKitHelper.getGson()
            gson.fromJson(
                gson.toJsonTree(response)
                    .asJsonObject, type
            )
        } catch (e: Exception) {
            CrashLogger.logException(e)
            null
        }
        fragment.setLoaderVisible(false)
        if (multiActionResponse == null) {
            fragment.handleActionItem(null, actionData.failureAction)
            return
        }

        // Only the exact status "success" picks the success list. Any other status, including
        // null, picks the failure list, and a null list runs nothing.
        val actionItems = if ("success" == multiActionResponse?.status) {
            multiActionResponse?.successActionList
        } else {
            multiActionResponse?.failureActionList
        }
        actionItems?.forEach {
            fragment.handleActionItem(null, it)
        }
    }
}
