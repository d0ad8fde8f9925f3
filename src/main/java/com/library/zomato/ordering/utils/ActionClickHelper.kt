package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

/**
 * Runs the click actions the server attaches to buttons and rows. A "deeplink" action opens its
 * url inside the app; every other action type goes to [actionResolver], which the app sets at
 * start (it knows the pages). Without a context, or with no action, nothing happens.
 *
 * Callers use several names and argument orders for the same call; all of them end in [resolve].
 */
object ActionClickHelper {

    /** Action type whose data holds a "url" to open. */
    const val ACTION_TYPE_DEEPLINK = "deeplink"

    /** Resolves the action types this helper does not know; answers whether it handled it. */
    fun interface ActionResolver {
        fun resolve(
            actionItemData: ActionItemData,
            context: Context,
            listener: ActionItemCallback?,
            fragment: Fragment?,
            flowType: FLOW_TYPE?
        ): Boolean
    }

    @JvmStatic
    var actionResolver: ActionResolver? = null

    /** This helper as a [BaseCommonsClickActionHandler]. */
    @JvmStatic
    val clickActionHandler: BaseCommonsClickActionHandler = object : BaseCommonsClickActionHandler {
        override fun handleClickAction(
            actionItemData: ActionItemData?,
            activity: Activity?,
            callback: ActionItemCallback?,
            configData: Any?,
            flowType: FLOW_TYPE
        ) {
            resolve(actionItemData, activity, callback, null, flowType)
        }
    }

    /** Runs [actionItemData] and answers whether it was handled. */
    @JvmStatic
    fun resolve(
        actionItemData: ActionItemData?,
        context: Context?,
        listener: ActionItemCallback? = null,
        fragment: Fragment? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean {
        if (actionItemData == null || context == null) return false
        if (actionItemData.actionType == ACTION_TYPE_DEEPLINK) {
            val url = getDeeplinkUrl(actionItemData.actionData) ?: return false
            val intent = deeplinkIntent(context, url)
            return try {
                context.startActivity(intent)
                true
            } catch (e: android.content.ActivityNotFoundException) {
                false
            }
        }
        return actionResolver?.resolve(actionItemData, context, listener, fragment, flowType) ?: false
    }

    /** The url of a deeplink action's data, given as a parsed map or a bare string. */
    @JvmStatic
    fun getDeeplinkUrl(actionData: Any?): String? = when (actionData) {
        is String -> actionData
        is com.zomato.ui.lib.data.action.DeeplinkActionData -> actionData.url
        is Map<*, *> -> (actionData["url"] ?: actionData["deeplink"]) as? String
        else -> null
    }?.takeIf { it.isNotBlank() }

    /**
     * The app's own link filter (DeepLinkRouter) opening [url]: from a page it opens the link over that page; without
     * one it opens as a link from outside.
     */
    @JvmStatic
    fun deeplinkIntent(context: Context, url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        if (BaseCommonsClickActionHandler.findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent.putExtra(com.application.zomato.routers.DeepLinkRouter.EXTRA_SOURCE_IN_APP, true)
        }
        return intent
    }

    private fun contextOf(host: Any?): Context? = when (host) {
        is Context -> host
        is Fragment -> host.activity ?: host.context
        else -> null
    }

    @JvmStatic
    @JvmOverloads
    fun resolveActionItem(
        actionItemData: ActionItemData?,
        context: Context? = null,
        listener: ActionItemCallback? = null,
        fragment: Fragment? = null,
        clickCallback: Any? = null,
        fragmentLauncher: Any? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionItemData, context ?: fragment?.context, listener, fragment, flowType)

    /** [activity] may also be a fragment, whose activity is then used. */
    @JvmStatic
    @JvmOverloads
    fun handleActionItem(
        actionItemData: ActionItemData?,
        activity: Any? = null,
        fragment: Fragment? = null,
        listener: ActionItemCallback? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionItemData, contextOf(activity) ?: contextOf(fragment), listener, fragment ?: activity as? Fragment, flowType)

    /** The same for callers that name the host [context]. */
    @JvmStatic
    @JvmOverloads
    fun handleActionItem(
        actionItemData: ActionItemData?,
        context: Context?,
        fragment: Fragment? = null,
        listener: ActionItemCallback? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = handleActionItem(actionItemData, context as Any?, fragment, listener, flowType)

    /** [listener] hears how an api-call action went: its success or its failure with the request. */
    @JvmStatic
    fun handleActionItem(
        actionItemData: ActionItemData?,
        activity: Any?,
        listener: ApiCallActionListener?,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(
        actionItemData,
        contextOf(activity),
        listener?.let {
            object : ActionItemCallback {
                override fun onStarted() = it.onStarted()
                override fun onSuccess(response: ApiCallActionResponse?) = it.onSuccess(response)
                override fun onFailure(response: ApiCallActionResponse?, request: okhttp3.Request?) = it.onFailure(response, request)
            }
        },
        activity as? Fragment,
        flowType
    )

    @JvmStatic
    @JvmOverloads
    fun handleClickAction(
        actionItemData: ActionItemData?,
        activity: Context? = null,
        listener: ActionItemCallback? = null,
        fragment: Fragment? = null,
        clickCallback: Any? = null,
        fragmentLauncher: Any? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionItemData, activity ?: fragment?.context, listener, fragment, flowType)

    /** A page's own action: "dismiss_page" closes [activity], any other action is resolved as usual. */
    @JvmStatic
    fun resolveOrDismiss(action: ActionItemData, activity: Activity) {
        if (action.actionType == "dismiss_page") activity.finish() else resolveAction(action, activity)
    }

    @JvmStatic
    @JvmOverloads
    fun resolveAction(
        actionItemData: ActionItemData?,
        activityContext: Context? = null,
        clickCallback: Any? = null,
        fragmentLauncher: Any? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionItemData, activityContext, null, null, flowType)

    @JvmStatic
    @JvmOverloads
    fun handleAction(
        actionItemData: ActionItemData?,
        activity: Context? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionItemData, activity, null, null, flowType)

    /** The form with the activity after four unused arguments. */
    @JvmStatic
    fun handleAction(
        actionItemData: ActionItemData?,
        listener: ActionItemCallback?,
        fragment: Fragment?,
        clickCallback: Any?,
        fragmentLauncher: Any?,
        activity: Context?,
        flowType: FLOW_TYPE?
    ): Boolean = resolve(actionItemData, activity, listener, fragment, flowType)

    @JvmStatic
    @JvmOverloads
    fun handleActionItemData(
        actionItemData: ActionItemData?,
        activity: Context? = null,
        context: Context? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionItemData, activity ?: context, null, null, flowType)

    @JvmStatic
    @JvmOverloads
    fun handleActionItemClick(
        actionItemData: ActionItemData?,
        activity: Context? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionItemData, activity, null, null, flowType)

    /** Runs the action; rows an api-call action returns reach the page through [listener]. */
    @JvmStatic
    fun onActionItemClicked(
        actionItemData: ActionItemData?,
        activity: Context?,
        listener: ActionItemCallback?,
        fragment: Fragment?,
        onResult: Any?
    ): Boolean = resolve(actionItemData, activity, listener, fragment, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)

    /** A bare deeplink ([actionLink]) given without an action around it. */
    @JvmStatic
    @JvmOverloads
    fun handleUniversalClickActionFromCalvizo(
        actionLink: String?,
        context: Context?,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionLink?.let { ActionItemData(ACTION_TYPE_DEEPLINK, mapOf("url" to it)) }, context, null, null, flowType)

    /** The form some pages call with every callback slot spelt out; [sourceView] and [extras] are not read. */
    @JvmStatic
    fun handleActionItem(
        actionItemData: ActionItemData?,
        activity: Any?,
        fragment: Fragment?,
        listener: ActionItemCallback?,
        sourceView: View?,
        extras: Any?,
        flowType: FLOW_TYPE?
    ): Boolean = handleActionItem(actionItemData, activity, fragment, listener, flowType)

    /** A click action given where a bare deeplink is usually passed. */
    @JvmStatic
    @JvmOverloads
    fun handleUniversalClickActionFromCalvizo(
        actionLink: ActionItemData?,
        context: Context?,
        flowType: FLOW_TYPE? = null
    ): Boolean = resolve(actionLink, context, null, null, flowType)

    /** Runs [actionItemData] from [activity]. */
    @JvmStatic
    fun resolveActionItem(actionItemData: ActionItemData?, activity: Activity?, flowType: FLOW_TYPE?): Boolean =
        resolve(actionItemData, activity, null, null, flowType)
}
