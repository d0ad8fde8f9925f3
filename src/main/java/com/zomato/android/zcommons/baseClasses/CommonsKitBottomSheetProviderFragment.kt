package com.zomato.android.zcommons.baseClasses

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A bottom sheet page of the commons kit, backed by a commons-kit view model; it runs its click
 * actions through the handler of its module ([commonsTag]).
 */
open class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {
    /** The page's view model; null until the page has one. Asked for once the view exists. */
    open fun provideViewModel(): BaseCommonsKitViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideViewModel()
    }

    /** The module whose click action handler this page uses (the "KeyCommonsTag" argument). */
    open val commonsTag: String?
        get() = arguments?.getString(KEY_COMMONS_TAG)

    /** Runs [actionItemData] on this page's activity; nothing happens once the page is detached. */
    open fun handleClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionItemCallback? = null) {
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        ClickActionHandlerRegistry.getHandler(commonsTag)?.handleClickAction(actionItemData, activity, callback, null, flowType)
    }

    companion object {
        const val KEY_COMMONS_TAG = "KeyCommonsTag"
    }
}
