package com.library.zomato.ordering.utils

import android.content.Context
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The ordering screens' entry to [ActionClickHelper] under the argument names they call it with. */
object OrderingClickActionHandler {

    fun handleClickAction(actionItemData: ActionItemData?, context: Context?, flowType: FLOW_TYPE? = null): Boolean =
        ActionClickHelper.resolve(actionItemData, context, flowType = flowType)

    fun resolveActionItem(data: ActionItemData?, context: Context?, flowType: FLOW_TYPE? = null): Boolean =
        ActionClickHelper.resolve(data, context, flowType = flowType)
}
