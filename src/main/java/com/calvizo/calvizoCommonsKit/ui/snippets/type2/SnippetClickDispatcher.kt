/*
 * Routes a click by an integer type to a branch for 0 through 15, with an else branch for any
 * other value. Each branch casts parent and payload to the types it expects. Most branches forward
 * the payload, or a click action read from it, to a nullable listener or interaction on the
 * parent, so a missing listener silently drops the click. A type paired with the wrong objects
 * throws ClassCastException on click. Some branches also record tracking, open a bottom sheet,
 * give haptic feedback or hand off to a global click-action handler.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.CommunicatorRegistry
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.SuggestedKeywordsSnippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.fab.MenuFab
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.library.locations.address.v2.views.AddressViewHolder
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetViewModel
import com.zomato.library.mediakit.reviews.writereview.WriteReviewDialogView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButton5Snippet
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.utils.PopupActionHelper

class SnippetClickDispatcher(
    val type: Int,
    val parent: Any?,
    val payload: Any?,
) : View.OnClickListener {


    override fun onClick(v: View?) {

        when(this.type) {

            0 -> {

                // The snippet's interaction callback runs first, and tracking of the right button
                // follows it.
                val view = parent as CrystalSnippetView
                val snippetData = payload as CrystalSnippetDataType2

                view.interaction?.onCrystalSnippetType2SecondButtonClicked(snippetData)

                // A null rightButton makes this null rather than false, so tracking is skipped.
                if (snippetData.rightButton?.disableClickTracking() == false) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        // 14 is the default-argument mask of the tracking call
                        TrackingProvider.Defaults.trackClick(it, snippetData.rightButton, null, 14)
                    }
                }
            }

            1 -> {


                // A null payload still reaches the interaction, as a null choiceType.
                val data = payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                (parent as PrintSettingView).interaction?.onOrientationSettingClicked(
                    data?.choiceType
                )
            }

            2 -> {
                // A null parent makes the click a no-op, but payload must be a non-null snippet or
                // the cast throws.
                val listener = parent as SuggestedKeywordsSnippet.ItemListener?
                val snippet = payload as SuggestedKeywordsSnippet
                listener?.onTypeSuggestedKeywordsItemClicked(snippet.item)
            }

            // The tooltip config may be null; it is passed on as is.
            3 -> {
                (parent as MenuFab.MenuFabViewHolder).showTooltip(payload as ToolTipConfigData?)
            }

            4 -> {
                val listener = (parent as CartPromoViewHolder).listener
                val error = payload as CartPromoErrorData
                listener?.onPromoStateClicked(error.state)
            }

            5 -> {
                val actionItemData = parent as ActionItemData
                val fragment = payload as BaseMenuCustomizationFragment
                // Only GenericBottomSheetData opens a sheet; any other or null actionData does
                // nothing.
                actionItemData.actionData?.let {
                    if (it is GenericBottomSheetData) it else null
                }?.let {
                    // The sheet is shown in the fragment's child fragment manager under a fixed
                    // tag.
                    GenericBottomSheetV2.newInstance(it).show(fragment.childFragmentManager, "GenericBottomSheetV2")
                }
            }

            6 -> {
                val chatBaseAction = parent as ChatBaseAction
                val fragment = payload as ChatMainWindowFragment
                // The click is tracked before the action runs. The action is then wrapped as a
                // one-element list with the NO_PROGRESS origin.
                ChatTracker.trackEvent("CLOSED_BANNER_CLICK_ACTION", ChatUtils.getTrackingValue(chatBaseAction))
                fragment.handleActions(
                    listOf(chatBaseAction),
                    ActionOrigin.NO_PROGRESS
                )
            }

            // The payload cast is non-null, so a null location throws here.
            7 -> (parent as AddressViewHolder).listener?.onAddressSelected(payload as LocationSearchViewData)
            8 -> {
                val data = parent as TopSnippetViewModel
                val locationAdapterListener = (payload as LocationAdapter).listener
                // If topSearchSnippet or its clickAction is null, the comparison is false and the
                // else branch passes a null click action to the handler.
                if (data.topSearchSnippet?.clickAction?.actionType == "use_current_location") {
                    locationAdapterListener?.onTagClicked("search")
                } else {
                    // Fails if the communicator has not been initialised yet
                    CommunicatorRegistry.communicatorOrNull
                    // If no handler is registered under that name, nothing happens.
                    ZCommonsInit.getClickActionHandler("Zomato")?.let { eventHandler ->
                        // 1008 is the default-argument mask of the click handling call
                        BaseCommonsClickActionHandler.handleClick(
                            eventHandler,
                            data.topSearchSnippet?.clickAction, null, null, null, null, null, null, null, null, null, 1008
                        )
                    }
                }
            }
            // A null positiveAction sends a null click action to the callbacks.
            9 -> (parent as WriteReviewDialogView).callbacks.onActionClicked((payload as AlertData).positiveAction?.clickAction)
            10 -> {
                // A nullable cast, so the radio button interaction may receive null.
                val data = payload as ZRadioButton5Data?
                (parent as ZRadioButton5Snippet).interaction?.onRadioButtonSnippet5ButtonClicked(data)
            }
            11 -> {
                val view = parent as AccordionSnippetType10
                val data = payload as AccordionSnippetDataType10ExpandedContainerItemData
                view.listener?.onZAccordionSnippetType10ItemClicked(data)
            }
            12 -> {
                val data = payload as ImageTextSnippetDataType35?
                (parent as ImageTextSnippetType35)?.listener?.onImageTextType35Click(data)
            }
            13 -> {
                val data = payload as V2ImageTextSnippetDataType10?
                ((parent as ZV2ImageTextSnippetType10).listener)?.onBottomButtonClicked(data)
            }
            14 -> {
                // Falls back to the bottom button's click action when the item's own is null; with
                // null itemData both are null and null is sent. A null parent makes this a no-op.
                val data = payload as V3ImageTextSnippetType8
                (parent as V3ImageTextSnippetType8.Listener?)?.onV3ImageTextSnippetType8ItemClicked(data.itemData?.clickAction ?: data.itemData?.bottomButton?.clickAction)
            }
            15 -> {
                // A null anywhere along the snippet data chain sends a null click action; a null
                // parent skips the call.
                val data = payload as ZTicketSnippetType5
                (parent as ZTicketSnippetType5.Listener?)?.onTicketSnippetType5BottomContainerButtonClicked(data.snippetData?.bottomContainerData?.buttonData?.clickAction)
            }
            else -> {
                // Reached by any type outside 0 to 15, including negatives.
                val helper = parent as PopupActionHelper
                val tooltipData = payload as TooltipDataType2
                // Haptic feedback comes before the listener call and is skipped when the clicked
                // view is null.
                v?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                helper.listener?.onPopupActionClicked(tooltipData.actionItemData, tooltipData)
            }
        }
    }
}
