package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ToastType2Manager
import com.zomato.ui.atomiclib.snippets.ToastType2View

/** A toast's button tap: its action is resolved in [activity] and the toast is closed. */
class ToastActionListener(private val activity: Activity) : ToastType2View.InteractionListener {
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        ActionClickHelper.resolveActionItem(actionItemData, activity)
        ToastType2Manager.dismiss()
    }
}
