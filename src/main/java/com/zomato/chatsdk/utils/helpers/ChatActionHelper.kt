package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Context
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs a server action of the chat screens (a footer button's action and the like) through the
 * app's click-action handling, started from [activity] when there is one.
 */
object ChatActionHelper {
    @JvmStatic
    fun handleAction(
        context: Context,
        action: ChatBaseAction?,
        activity: Activity?,
    ) {
        if (action == null) return
        ActionClickHelper.resolveActionItem(ActionItemData(actionType = action.type, actionData = action.data), activity ?: context)
    }
}
