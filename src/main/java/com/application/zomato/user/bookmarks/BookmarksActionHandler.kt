package com.application.zomato.user.bookmarks

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the bookmarks page's actions from its [context]. */
class BookmarksActionHandler(val context: Context) {

    /** Runs [action] through the dining click action handler, from the page's activity. */
    fun handleAction(action: ActionItemData?) {
        ClickActionHandlerRegistry.getHandler("DiningSdk")?.handleClickAction(action, context as? Activity)
    }
}
