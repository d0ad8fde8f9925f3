package com.library.zomato.ordering.searchv14

import android.app.Activity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet

/** Stand-in: a tap on the search banner opens its click action from [activity]. */
class BannerHeaderInteraction(private val activity: Activity) : GenericHeaderSnippet.Interaction {
    override fun onHeaderClicked(clickAction: ActionItemData?) {
        clickAction ?: return
        ActionClickHelper.handleActionItem(clickAction, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
