/*
 * Bridges order-tracking requests to the app's own helpers. addOrder starts its work on
 * GlobalScope and returns at once, so callers cannot wait on it or cancel it. getOrderWithOrderID
 * does the opposite: it blocks the calling thread until its coroutine returns the order string.
 * Action clicks and API-call actions are passed to the shared click helpers, with executeApiCall
 * first requiring an initialised communicator.
 */
package com.application.zomato.ordertracking

import android.app.Activity
import android.content.Context
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal object OrderTrackingActionImpl {

    private val tooltipHelper by lazy { NitroTooltipHelper() }

    private val notificationTracker = NotificationKitTrackerImpl()

     fun addOrder(     restaurantId: String?,orderId: String, vendorId: String?, areaId: String?) {
        // The launched work is not tied to any screen lifecycle and outlives the caller. Its
        // failures are not reported back to the caller.
        GlobalScope.launch { AddOrderCoroutine(restaurantId, orderId, vendorId, areaId) }
    }

    fun getOrderWithOrderID(orderId: String?): String? {
       // runBlocking holds the current thread until the result is ready. Calling this from the
       // main thread freezes the UI for that long.
       return runBlocking {
            GetOrderWithOrderIdCoroutine(orderId)
        }
    }

    fun performAction(
        data: ActionItemData?,
        activity: Activity?,
        actionCallback: ActionItemCallback?,
        onResult: ((ActionItemData, UniversalRvData, RVType) -> Unit)?
    ) {
        // The fourth argument is always passed as null here. The result, when any, is delivered
        // through onResult.
        ActionClickHelper.onActionItemClicked(data, activity, actionCallback, null, onResult)
    }
    fun executeApiCall(
        data: ApiCallActionData?,
        callback: NetworkResultCallback<Any?>?,
        showProgress: Boolean,
        activityRef: WeakReference<Activity?>?,
        context: Context?,
        identifier: ActionItemCallback?,
        shouldTrackEvents: Boolean?,
    ) {
        // Fails fast when the communicator has not been initialised
        OrderTrackingSDK.getCommunicator()
        // "Zomato" is passed as the first argument on every call. All other arguments are
        // forwarded unchanged.
        ClickActionApiOnTapExecutionHelper.executeApiCall("Zomato", data, callback,showProgress,activityRef, context, identifier, shouldTrackEvents)
    }

}
