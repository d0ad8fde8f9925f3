package com.zomato.android.zcommons.init

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the commons layer asks of the app: running click actions and deeplinks, the user's
 * location, the parser and the page root. The app sets [communicator] when it starts.
 */
interface Communicator {

    /** The app's own click action handler. */
    fun getActionHandler(): BaseCommonsClickActionHandler

    fun handleClickAction(
        actionData: ActionItemData?,
        activity: Activity?,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) = getActionHandler().handleClickAction(actionData, activity, flowType = flowType)

    fun resolveActionItem(
        actionItemData: ActionItemData?,
        activity: Activity?,
        callback: ActionItemCallback? = null,
        context: Context? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) = getActionHandler().handleClickAction(
        actionItemData,
        activity ?: BaseCommonsClickActionHandler.findActivity(context),
        callback,
        null,
        flowType
    )

    fun openDeeplink(context: Context, url: String)

    /** Runs a "refresh_pages" action, telling [callback] how it went. */
    fun refreshPages(action: ActionItemData, callback: ActionItemCallback?)

    fun verifyPrimaryNumber(actionData: ActionData, activity: Activity?)

    /** The tag of the app's root module, whose click action handler popups use. */
    fun getRootLayout(): String

    /** The key of the JSON parser the app's API responses are read with. */
    fun getParserConfig(): String?

    fun getLatitude(): Double

    fun getLongitude(): Double

    companion object {
        @JvmStatic
        lateinit var communicator: Communicator
    }
}
