package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Click actions of the order tracking (crystal) pages and of the toggles that lead to them. */
object CrystalRevolutionHelper {

    /** Runs [clickAction] from [activity] through the app's action resolver. */
    @JvmStatic
    fun resolveClickAction(clickAction: ActionItemData?, activity: Activity): Boolean =
        ActionClickHelper.resolveAction(clickAction, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
}
