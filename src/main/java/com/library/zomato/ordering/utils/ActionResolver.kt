package com.library.zomato.ordering.utils

import android.content.Context
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs an action from a page that carries its own action config ([configData]); see [ActionClickHelper.resolve]. */
object ActionResolver {
    @JvmStatic
    @JvmOverloads
    fun resolve(
        actionItemData: ActionItemData?,
        configData: Any? = null,
        context: Context?,
        listener: ActionItemCallback? = null,
        flowType: FLOW_TYPE? = null
    ): Boolean = ActionClickHelper.resolve(actionItemData, context, listener, null, flowType)
}
