package com.library.zomato.ordering.utils

import android.content.Context
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click action of a page's buttons against the page's [context]. */
open class ButtonActionHelper(private val context: Context) {

    open fun handleClickAction(clickAction: ActionItemData?) {
        ActionClickHelper.handleActionItemClick(clickAction, context, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
