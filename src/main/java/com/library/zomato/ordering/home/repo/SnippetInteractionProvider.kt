package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * Runs the click actions of a page's snippets on the page's activity; [interactionSource] names the
 * page ("key_interaction_source_home"...). The activity is held weakly: once it is gone, clicks do
 * nothing.
 */
open class SnippetInteractionProvider(
    activity: FragmentActivity,
    val interactionSource: String
) : BaseSnippetInteractionProvider {

    private val activityRef = WeakReference(activity)

    val activity: FragmentActivity?
        get() = activityRef.get()

    override fun handleClickActionEvent(actionItemData: ActionItemData?) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        ActionClickHelper.handleActionItem(actionItemData, activity)
    }
}
