package com.application.zomato.app.uikit

import android.app.Activity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs [actionItemData] from [activity] with the app's click action resolver. */
fun resolveActionItem(activity: Activity, actionItemData: ActionItemData) {
    ActionClickHelper.resolveActionItem(actionItemData, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
}
