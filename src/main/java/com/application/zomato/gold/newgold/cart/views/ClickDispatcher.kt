/*
 * Routes a tap to one of twenty handlers, chosen by the integer kind given at construction. The
 * data and target values are untyped, and each branch casts them to the two types it expects, so a
 * kind paired with the wrong objects throws ClassCastException only when the view is clicked. Most
 * branches pass a click action or item on to an interaction or listener held by one of the two
 * objects, and quietly do nothing when that listener is null. A few branches do the work inline,
 * such as scrolling to an incomplete customisation section or copying timeline footer text to the
 * clipboard.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.camera.core.impl.FragmentAndSnippetTaskRunnable
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.library.zomato.ordering.fab.MenuFab
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuButtonVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ViewHolderOwner
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.menucart.views.AnimationScrollListener
import com.library.zomato.ordering.menucart.views.AnimationSmoothScroller
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderTimelineVH
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePicker
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.reviews.writereview.WriteReviewAlertHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1ItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29Item
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2Snippet
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.zdatakit.utils.Utils

/**
 * The three values are only read inside onClick and never reassigned, so one instance can be
 * reused across clicks. Which of data and target holds the receiver and which holds the payload
 * differs from branch to branch.
 */
class ClickDispatcher(
    val kind: Int,
    val data: Any?,
    val target: Any?,
) : View.OnClickListener {

    /**
     * Calls that pass a ButtonData argument resolve to this overload; it widens the value to Any?
     * and delegates, so the behaviour is the same as the primary constructor.
     */
    constructor(kind: Int, data: ButtonData?, target: Any?) : this(kind, data as Any?, target)

    /**
     * The clicked view is never used; routing depends only on kind.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val data = data as ButtonData?
                val fragment = target as GoldCartFragment
                // The elvis fallback runs when the data is null, when it has no click action, or
                // when handleClickAction itself yields null. In that case the cart is loaded
                // before checkout is requested, in that order.
                data?.clickAction?.let { fragment.handleClickAction(it) } ?: run {
                    fragment.viewModel.loadCart(300)
                    fragment.viewModel.proceedToCheckout()
                }
            }

            1 -> {
                // This is a non-null cast, so a null data value throws here, unlike the nullable
                // casts in other branches.
                val data = data as CancelOrderTimerData
                val timerSnippet = target as CancelOrderTimerSnippet
                val clickAction = data.clickAction

                // The click is forwarded only when both the action and the snippet's interaction
                // exist; otherwise the tap has no effect.
                if (clickAction != null) {
                    val baseCancelOrderTimerActionHandler = timerSnippet.interaction
                    if (baseCancelOrderTimerActionHandler != null) {
                        baseCancelOrderTimerActionHandler.onCancelOrderTimerSnippetClicked(
                            clickAction
                        )
                    }
                }
            }

            2 -> {
                val promoCardVH = target as PromoCardVH
                val data = data as ButtonData
                // The callback receives only the action type, which is null when the button has no
                // click action.
                promoCardVH.onButtonClick.invoke(data.clickAction?.actionType)
            }

            3 -> {
                // Here the roles are swapped: data carries the receiver (the view holder) and
                // target carries the payload.
                val viewHolder = data as MenuFab.MenuFabViewHolder
                // A null config is passed through unchanged to showTooltip.
                val config = target as ToolTipConfigData?
                viewHolder.showTooltip(config)
            }

            4 -> {
                val pageData = data as GiftingPageFetchResponse
                val fragment = target as GiftingFragment
                // This follows the same pattern as kind 0. The page is re-fetched with its
                // postback params when there is no bottom-button action or when handling it yields
                // null.
                val ctaResponse = pageData.bottomButton?.clickAction?.let {
                    fragment.handleClickAction(it)
                }
                if (ctaResponse == null) {
                    fragment.fetchPage(pageData.postbackParams)
                }
            }

            5 -> {
                val viewData = data as TextData?
                val vh = target as ItemCookingInstructionVH
                // Both the possibly-null text and the holder are passed to the companion function,
                // which decides what to do with them.
                ItemCookingInstructionVH.onInstructionClicked(viewData, vh)
            }

            6 -> {
                val buttonData = data as ButtonData
                val vh = target as MenuButtonVH
                // A null interaction drops the click without any other effect.
                vh.interaction?.onButtonClicked(buttonData)
            }

            7 -> {
                // The owner arrives in data and the bill item in target; the item's popup object
                // and its bill item type are forwarded together.
                val ownerVm = data as ViewHolderOwner
                val itemData = target as CartRemovableBillItemWithPopupData
                val billItemType = itemData.billItemType
                ownerVm.interaction.onBillItemClicked(itemData.popupObject, billItemType)
            }

            8 -> {
                val fragment = data as BaseMenuCustomizationFragment
                val button = target as ZButton

                // This safe cast leaves the repository null when the view model is another type.
                // In that case the first search matches nothing, and the second treats every
                // group-less section that has an id as lacking a valid selection, because the null
                // check falls back to false and is then negated.
                val viewModel = fragment.viewModel as? MenuCustomisationViewModel

                val menuInstructionsRepo = viewModel?.repository

                // First section whose menu group fails validation
                var visibleElementPosition = fragment.adapter.items?.indexOfFirst {
                    val sectionItem = it as? MenuCustomisationSectionData
                    sectionItem?.menuGroup != null &&
                            menuInstructionsRepo != null &&
                            !MenuCustomisationRepository.validateGroup(sectionItem.menuGroup).isValid()
                } ?: -1

                // A value of -1 means either no section matched or the adapter items were null;
                // both cases move on to the second search.
                if (visibleElementPosition == -1) {
                    // Otherwise the first group-less section without a valid selection
                    visibleElementPosition = fragment.adapter.items?.indexOfFirst { it1 ->
                        val sectionItem = it1 as? MenuCustomisationSectionData
                        sectionItem?.id != null &&
                                sectionItem.menuGroup == null &&
                                !(menuInstructionsRepo?.hasValidSelection(sectionItem.id) ?: false)
                    } ?: -1
                }

                // When every section passes, the click does nothing: there is no haptic feedback
                // and no scroll.
                if (visibleElementPosition != -1) {
                    button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

                    // The listener is attached before the scroll starts so that it sees the scroll
                    // events produced by the smooth scroller targeting the same position.
                    val onScrollListener =
                        AnimationScrollListener(fragment, visibleElementPosition)
                    fragment.recyclerView.addOnScrollListener(onScrollListener)

                    val smoothScroller = AnimationSmoothScroller(
                        fragment,
                        visibleElementPosition,
                        fragment.context
                    )
                    smoothScroller.targetPosition = visibleElementPosition

                    val layoutManager = fragment.recyclerView.layoutManager
                    // Scrolling starts only with this grid layout manager. With any other manager
                    // the haptic feedback and scroll listener still happen, but nothing moves.
                    if (layoutManager is SpanLayoutConfigGridLayoutManager) {
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }
            }

            9 -> {
                val adapter = data as OrderSummaryAdapter
                val viewHolder = target as OrderTimelineVH
                // adapterPosition is -1 (NO_POSITION) when the holder is not bound to a position.
                // The range check covers that case and positions beyond the current list before
                // the item is indexed.
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0 && adapterPosition < adapter.items.size &&
                    adapter.items[adapterPosition] is TimelineDataType2
                ) {
                    val footer = (adapter.items[adapterPosition] as TimelineDataType2).footer
                    val listener = adapter.listener
                    val rightIcon = footer?.footerContainer?.rightIcon
                    if (listener != null && rightIcon != null) {
                        // This is an unchecked cast, so a listener of any other type throws here.
                        val timelineListener = listener as OrderSummaryActivity.TimelineListener
                        val actionData = rightIcon.clickAction?.actionData
                        // Only a copy-to-clipboard action is handled inline; any other action on
                        // the right icon is just tracked.
                        if (actionData is CopyToClipboardData) {
                            val activity = timelineListener.activity
                            // Copying is skipped when Utils reports the listener's activity as
                            // invalid.
                            if (!Utils.isActivityInvalid(activity)) {
                                Utils.copyToClipboard(
                                    activity,
                                    actionData.text,
                                    ResourceUtils.getString(R.string.copied_to_clipboard)
                                )
                            }
                        }
                        // Tracking does not depend on whether a copy took place; it is skipped
                        // only when the icon opts out of click tracking.
                        if (!rightIcon.disableClickTracking()) {
                            AtomicLibInit.provider?.trackingProvider?.trackClick(rightIcon, null)
                        }
                    }
                }
            }

            10 -> {
                val tagData = data as TagData
                val fragment = target as SearchV14Fragment
                var tagType: String? = null
                val action = tagData.clickAction

                // tagType stays null when the tag has no click action, so the comparison below
                // fails and the click is ignored.
                if (action != null) {
                    tagType = action.actionType
                }
                // Putting the literal on the left means a null tagType simply compares unequal.
                if ("scroll_to_top" == tagType) {
                    // The click is tracked before the header, list and app bar are changed.
                    SearchTrackingHelper.trackTagClick(
                        tagData,
                        fragment.adapter,
                        fragment.recyclerContainer
                    )
                    fragment.headerTag?.setVisibility(8)
                    // The runnable is queued on the container's view rather than run at once;
                    // nothing is queued when the container is null.
                    fragment.recyclerContainer?.post(FragmentAndSnippetTaskRunnable(fragment, 7))
                    fragment.appBarLayout?.setExpanded(true)
                }
            }

            11 -> {
                val viewHolder = data as CartLocationVH
                val cartLocationData = target as CartLocationData
                val locationViewHolderInteraction =
                    viewHolder.interaction ?: return
                // The click action is forwarded even when it is null, which happens when the
                // location data has no primary action.
                locationViewHolderInteraction.onPrimaryActionClicked(cartLocationData.primaryaction?.clickAction)
            }

            12 -> {
                val picker = data as ChatDateRangePicker
                val interaction = target as ChatDateRangePicker.Interaction?
                val id = picker.viewData?.id

                // Both the picker's view-data id and the interaction are needed; a missing one
                // means the click is dropped.
                if (id != null && interaction != null) {
                    interaction.onDateRangePickerClicked(id)
                }
            }

            13 -> {
                val snippet = data as MessageInputSnippet
                val itemData = target as AttachmentIconData
                val interaction = snippet.interaction ?: return
                val icon = itemData.iconType
                // A null edit text or null text becomes an empty string, and the result is trimmed
                // before it reaches the interaction together with the snippet's message metadata.
                val text = snippet.editText?.text?.toString() ?: ""
                interaction.onAttachmentIconClicked(icon, text.trim().toString(), snippet.messageMetadata)
            }

            14 -> {
                val data = data as ButtonData?
                val error = target as Runnable
                AtomicLibInit.initProvider?.trackingProvider?.trackClick(data)
                error.run()
            }

            15 -> {
                val reviewCallbacks = data as WriteReviewAlertHandler
                val neutralAction = target as AlertData
                // The neutral action's click action is forwarded, and it is null when the alert
                // has no neutral action.
                reviewCallbacks.callbacks.onActionClicked(
                    neutralAction.neutralAction?.clickAction
                )
            }

            16 -> {
                val data = data as AccordionSnippetType12View
                val itemData = target as AccordionSnippetDataType12.AccordionSnippetDataType12Item

                val interaction = data.interaction ?: return
                val clickAction = itemData.clickAction
                interaction.onAccordionSnippetType12ItemClicked(clickAction)
            }

            17 -> {
                val data = data as TagLayoutItemDataType1
                val interaction = target as TagLayoutType1ItemView
                // Tracking happens before the listener call and also when the view has no
                // listener.
                AtomicLibInit.provider?.trackingProvider?.trackClick(data)

                interaction.listener?.onTagLayoutType1Clicked(data)
            }

            18 -> {
                val data = data as V2ImageTextSnippetType29Item
                // This is a nullable cast, so the item interaction can receive null data.
                val itemData = target as V2ImageTextSnippetDataType29?

                data.interaction?.onV2Type29ItemClicked(itemData)
            }

            19 -> {
                val snippet = target as InstructionsV2Snippet
                // Both values are passed to the companion function, with the button data possibly
                // null.
                val data = data as ButtonData?
                InstructionsV2Snippet.onButtonClicked(snippet, data)
            }

            else -> {
                // The else branch catches every kind not listed above, negative values included. A
                // null interaction means nothing happens, but a target that is not a ticket
                // snippet still throws at the cast.
                val data = data as ZTicketSnippetType6.Interaction?
                val itemData = target as ZTicketSnippetType6

                data?.onTicketSnippetType6Clicked(itemData.data)
            }
        }
    }

}
