/*
 * Routes the dining module's click actions. The restaurant page action is handled here: its data
 * is turned into the page's init model and the page is started. Any other action goes to the
 * app-wide handler that ZCommonsInit's communicator provides. handleClickAction, the interface
 * entry, only forwards to handleActionItem, which Java code can also call statically.
 */
package com.zomato.dining.clickAction

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.dining.resPageV2.ResPageV2Activity
import com.zomato.dining.resPageV2.ResPageV2InitModel
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The dining module's click action handler (tag "DiningSdk"): "open_res_page_v2" opens the dining
 * restaurant page of its data ({"res_id": ...}); every other action goes to the app's handler.
 */
object DiningClickActionHandler : BaseCommonsClickActionHandler {

    const val TYPE_OPEN_RES_PAGE_V2 = "open_res_page_v2"

    /**
     * One shared Gson instance, used only to convert loosely typed action data into
     * ResPageV2InitModel.
     */
    private val gson = Gson()

    override fun handleClickAction(
        actionItemData: ActionItemData?,
        activity: Activity?,
        callback: ActionItemCallback?,
        configData: Any?,
        flowType: FLOW_TYPE
    ) {
        handleActionItem(actionItemData, activity, callback, configData, flowType)
    }

    /** Runs [actionItemData]; null when nothing could run it (no action, or no app handler for it). */
    @JvmStatic
    fun handleActionItem(
        actionItemData: ActionItemData?,
        activity: Activity?,
        callback: ActionItemCallback? = null,
        configData: Any? = null,
        flowType: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    ): Any? {
        // No action item means there is nothing to run, so the caller gets null.
        actionItemData ?: return null
        // The result is Unit once the page has been started, or whatever the app handler returns.
        // The app handler is skipped when it is this same object; otherwise unknown actions would
        // come straight back here without end.
        return when (actionItemData.actionType) {
            TYPE_OPEN_RES_PAGE_V2 -> {
                // Starting a page needs an activity; without one the action is dropped and null is
                // returned.
                val act = activity ?: return null
                // Data of another type, such as a map {"res_id": 42}, is written to a JSON tree
                // and read back as ResPageV2InitModel, so matching keys fill its fields.
                val initModel = when (val data = actionItemData.actionData) {
                    is ResPageV2InitModel -> data
                    // Missing data still opens the page, with a default model.
                    null -> ResPageV2InitModel()
                    else -> gson.fromJson(gson.toJsonTree(data), ResPageV2InitModel::class.java)
                }
                act.startActivity(Intent(act, ResPageV2Activity::class.java).putExtra("init_model", initModel))
            }
            else -> ZCommonsInit.communicatorOrNull()?.getActionHandler()
                ?.takeIf { it !== this }
                ?.handleClickAction(actionItemData, activity, callback, configData, flowType)
        }
    }
}
