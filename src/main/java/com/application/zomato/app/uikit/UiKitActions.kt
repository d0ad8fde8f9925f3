package com.application.zomato.app.uikit

import android.app.Activity
import android.content.Context
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.FragmentLauncher

/** Runs [actionItemData] from [activity] with the app's click action resolver. */
fun resolveActionItem(activity: Activity, actionItemData: ActionItemData) {
    ActionClickHelper.resolveActionItem(actionItemData, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
}

/**
 * Runs [actionItemData] from [context] for [requestCode], telling [clickCallback] of the outcome;
 * [fragmentLauncher] opens what the action shows as a page.
 */
fun resolveActionItem(
    requestCode: Int,
    context: Context,
    fragmentLauncher: FragmentLauncher?,
    actionItemData: ActionItemData,
    clickCallback: ActionItemCallback?
) {
    ActionClickHelper.resolveActionItem(
        actionItemData,
        context,
        clickCallback,
        fragmentLauncher = fragmentLauncher,
        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
    )
}
