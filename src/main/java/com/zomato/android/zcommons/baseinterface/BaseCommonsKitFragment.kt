package com.zomato.android.zcommons.baseinterface

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A commons-kit page: it has a commons-kit view model and runs its click actions through the
 * handler of its module ([commonsTag]).
 */
open class BaseCommonsKitFragment : BaseFragment() {

    /** The module whose click action handler this page uses. */
    open val commonsTag: String? = null

    open fun getCommonsKitViewModel(): BaseCommonsKitViewModel? = null

    /** The key of the network config (base url) this page's calls go to; null for the app's own. */
    open val networkConfigKey: String? = null

    /** Runs [actionItemData] on this page's activity; nothing happens once the page is detached. */
    open fun handleFlowAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionItemCallback?) {
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        ClickActionHandlerRegistry.getHandler(commonsTag)?.handleClickAction(actionItemData, activity, callback, null, flowType)
    }

    /** Same as [handleFlowAction]. */
    fun resolveActionItem(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionItemCallback?) =
        handleFlowAction(actionItemData, flowType, callback)
}
