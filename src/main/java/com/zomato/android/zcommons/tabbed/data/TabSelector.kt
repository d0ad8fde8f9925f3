package com.zomato.android.zcommons.tabbed.data

import android.app.Activity
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs an action the home screen receives (a blocker, a tab switch...) through the app's handler. */
object TabSelector {
    @JvmStatic
    fun handleAction(activity: Activity, actionItemData: ActionItemData) {
        if (activity.isFinishing || activity.isDestroyed) return
        ZCommonsInit.communicatorOrNull()?.handleClickAction(actionItemData, activity)
    }
}
