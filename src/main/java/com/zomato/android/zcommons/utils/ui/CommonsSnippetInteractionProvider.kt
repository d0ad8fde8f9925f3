package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.tracking.ZCommonsTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs the click actions of a page's snippets on [activity], through the click handler of the
 * module [tag]; [interactionSource] names the page for tracking.
 */
open class CommonsSnippetInteractionProvider(
    val tag: String?,
    val activity: FragmentActivity,
    val interactionSource: String?
) : IBaseCommonSnippetInteractionProvider {

    override fun handleClickActionEvent(actionItemData: ActionItemData?) {
        actionItemData ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        ZCommonsTracker.trackEvent("SnippetActionClicked", interactionSource, actionItemData.actionType)
        ClickActionHandlerRegistry.getHandler(tag)?.handleClickAction(actionItemData, activity)
    }

    /** Same as [handleClickActionEvent]. */
    fun handleClickAction(actionItemData: ActionItemData?) = handleClickActionEvent(actionItemData)
}
