package com.zomato.android.zcommons.clickAction

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs the click actions the server sends ("deeplink", "open_generic_bottom_sheet"...). Each
 * module (the app, dining, payments...) gives one; [flowType] says which resolver handles the
 * action. [callback] hears how an api-call action went; [configData] is extra data the module's
 * resolver may need.
 */
interface BaseCommonsClickActionHandler {

    fun handleClickAction(
        actionItemData: ActionItemData?,
        activity: Activity?,
        callback: ActionItemCallback? = null,
        configData: Any? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    )

    /** Same as [handleClickAction], without a callback. */
    fun resolveClickAction(
        actionItemData: ActionItemData?,
        activity: Activity?,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ) = handleClickAction(actionItemData, activity, null, null, flowType)

    companion object {
        /**
         * [handleClickAction] on [handler] for callers that pass every argument in order: the
         * action, the activity, a callback, config data, a context (whose activity is used when
         * no activity is given) and further unused slots; the last argument is the caller's mask
         * of arguments left at their defaults.
         */
        @JvmStatic
        fun handleClick(
            handler: BaseCommonsClickActionHandler?,
            actionItemData: ActionItemData?,
            activity: Activity?,
            callback: ActionItemCallback?,
            configData: Any?,
            context: Context?,
            extra1: Any?,
            extra2: Any?,
            extra3: Any?,
            extra4: Any?,
            extra5: Any?,
            defaultsMask: Int
        ) {
            handler ?: return
            handler.handleClickAction(actionItemData, activity ?: findActivity(context), callback, configData)
        }

        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            var current = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
