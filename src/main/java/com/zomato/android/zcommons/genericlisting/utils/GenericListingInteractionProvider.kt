package com.zomato.android.zcommons.genericlisting.utils

import android.app.Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction

/**
 * Runs the click actions of a listing page's snippets (its renderers' interaction), header and bottom button: a native alert
 * is shown by the page, "refresh_page" loads the page again, anything else goes to the app's click
 * action handler on [activity].
 */
class GenericListingInteractionProvider(
    private val activity: Activity?,
    private val viewModel: GenericListingVMImpl
) : ListingSnippetInteraction, ZImageTextSnippetType13.Interaction, SnippetHeaderType4View.Listener {

    override fun onListingSnippetClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) = handleClickAction(data.clickAction)

    override fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?) = handleClickAction(clickAction)

    /** The listing's section headers carry no action. */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) = Unit

    fun handleClickAction(actionItemData: ActionItemData?) {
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
