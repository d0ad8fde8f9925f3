package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * The app's side of the commons layer (ZCommonsInit.communicator), set when the app starts: deeplink
 * actions open through [DeepLinkRouter], the user's token and location come from the app's prefs.
 */
class AppCommunicator(private val context: Context) : com.zomato.android.zcommons.init.Communicator {

    private val actionHandler = object : BaseCommonsClickActionHandler {
        override fun handleClickAction(
            actionItemData: ActionItemData?,
            activity: Activity?,
            callback: ActionItemCallback?,
            configData: Any?,
            flowType: FLOW_TYPE
        ) {
            val url = (actionItemData?.actionData as? DeeplinkActionData)?.url
            if (actionItemData?.actionType == "deeplink" && !url.isNullOrEmpty()) {
                openDeeplink(activity ?: context, url)
            }
        }
    }

    override fun getActionHandler(): BaseCommonsClickActionHandler = actionHandler

    override fun openDeeplink(context: Context, url: String) {
        val intent = Intent(context, DeepLinkRouter::class.java)
            .putExtra(DeepLinkRouter.EXTRA_URI, url)
            .putExtra(DeepLinkRouter.EXTRA_SOURCE_IN_APP, true)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun refreshPages(action: ActionItemData, callback: ActionItemCallback?) = Unit

    override fun verifyPrimaryNumber(actionData: ActionData, activity: Activity?) = Unit

    override fun getRootLayout(): String = CommonsKitHelper.NETWORK_CONFIG_KEY

    override fun getParserConfig(): String? = CommonsKitHelper.NETWORK_CONFIG_KEY

    override fun getLatitude(): Double = LocationKitUtils.LocationPrefs.getLatitude()

    override fun getLongitude(): Double = LocationKitUtils.LocationPrefs.getLongitude()

    /** The signed-in user's token, "" when nobody is signed in. */
    fun getAccessToken(): String = BasePreferencesManager.getString("access_token", "")
}
