package com.zomato.android.zcommons.fragment

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A commons-kit page inflated lazily (see [LazyStubFragment]) that runs its click actions through
 * the handler of its module ([commonsTag]).
 */
abstract class BaseCommonsKitLazyStubFragment : LazyStubFragment() {

    open val commonsTag: String? = null

    open fun handleClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionItemCallback? = null) {
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        ClickActionHandlerRegistry.getHandler(commonsTag)?.handleClickAction(actionItemData, activity, callback, null, flowType)
    }

    companion object {
        /** Runs [actionItemData] for [fragment], through its own handling when it is such a page. */
        @JvmStatic
        fun handleClickAction(fragment: Fragment, actionItemData: ActionItemData?, flowType: FLOW_TYPE) {
            if (fragment is BaseCommonsKitLazyStubFragment) {
                fragment.handleClickAction(actionItemData, flowType)
                return
            }
            val activity = fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing && !it.isDestroyed } ?: return
            ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(actionItemData, activity, flowType = flowType)
        }

        /** Same as [handleClickAction]. */
        @JvmStatic
        fun resolveClickAction(fragment: Fragment, actionItemData: ActionItemData?, flowType: FLOW_TYPE) =
            handleClickAction(fragment, actionItemData, flowType)
    }
}
