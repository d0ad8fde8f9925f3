package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a click action through a module's handler, the app's own when none is given. */
object ActionResolver {

    @JvmStatic
    fun resolveActionItem(
        handler: BaseCommonsClickActionHandler?,
        actionItemData: ActionItemData?,
        activity: Activity?,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) {
        handler?.handleClickAction(actionItemData, activity, flowType = flowType)
    }

    /** Runs [actionItemData] with the app's handler, on the activity of [context]. */
    @JvmStatic
    fun resolve(
        actionItemData: ActionItemData?,
        configData: Any? = null,
        callback: ActionItemCallback? = null,
        context: Context?,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) = resolve(ZCommonsInit.communicatorOrNull()?.getActionHandler(), actionItemData, configData, callback, context, flowType, null, 0)

    /**
     * Runs [actionItemData] with [handler] for callers that pass every argument in order; the
     * last argument is the caller's mask of arguments left at their defaults.
     */
    @JvmStatic
    fun resolve(
        handler: BaseCommonsClickActionHandler?,
        actionItemData: ActionItemData?,
        configData: Any?,
        callback: ActionItemCallback?,
        context: Context?,
        flowType: FLOW_TYPE,
        extra: Any?,
        defaultsMask: Int
    ) {
        handler?.handleClickAction(actionItemData, BaseCommonsClickActionHandler.findActivity(context), callback, configData, flowType)
    }
}
