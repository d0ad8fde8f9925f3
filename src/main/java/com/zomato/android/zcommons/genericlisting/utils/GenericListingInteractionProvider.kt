package com.zomato.android.zcommons.genericlisting.utils

import android.app.Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingInteraction

/**
 * Runs the click actions of a listing page's snippets (its renderers' interaction), header and bottom button: a native alert
 * is shown by the page, "refresh_page" loads the page again, anything else goes to the app's click
 * action handler on [activity].
 */
class GenericListingInteractionProvider(
    private val activity: Activity?,
    private val viewModel: GenericListingVMImpl
) : ListingInteraction() {

    override fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        val alert = actionItemData.actionData as? AlertActionData
        when {
            alert != null -> viewModel.nativeAlertDialogEvent.value = SingleEvent(alert)
            actionItemData.actionType == ACTION_REFRESH_PAGE -> viewModel.pollData()
            else -> {
                val host = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                ClickActionHandlerRegistry.getHandler(null)
                    ?.handleClickAction(actionItemData, host, null, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
        }
    }

    companion object {
        const val ACTION_REFRESH_PAGE = "refresh_page"
    }
}
