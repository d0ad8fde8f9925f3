/*
 * Turns one View.OnClickListener class into eighteen different click behaviours, picked by the
 * integer clickType fixed at construction. Each branch casts first and second to the pair of types
 * it expects, then passes the click on to a listener, interaction, handler, fragment, view model
 * or click-action resolver reached through those objects. For example, clickType 7 expects a
 * PromoViewRenderer followed by a PromoVHData. The arguments must match the branch: a mismatched
 * pair makes the cast throw ClassCastException when the click fires, not when the listener is
 * built. Any clickType outside 0 to 16 falls into the wallet branch.
 */
package com.application.zomato.red.planpage.view

import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.zfe.MealPlanInfoCenterViewData
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripSnippet
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder4
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.ordersummary.OrderSummaryListener
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterSubItemViewHolder
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubble
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.UserAddressesAdapter
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.KeyboardFooterData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextItemViewHolder
import payments.zomato.paymentkit.clickActions.PaymentClickActions
import payments.zomato.wallet.ZWalletCartFragment

/**
 * Shared click listener; [clickType] selects which handler runs, [first] and [second] are its arguments.
 */
class OnClickDispatcher(val clickType: Int, val first: Any?, val second: Any?) :
    View.OnClickListener {
    /**
     * Runs exactly one branch per click. The view parameter is read only by branch 9 for haptic
     * feedback, and branch 13 shadows it with a local of the same name.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Branch 0 calls the sheet's listener only when both text fields on the holder are
                // non-blank. The submit button's loading state is turned on before the listener is
                // notified, and nothing here turns it off again.
                val holder: GenericSignupBottomSheet.Holder = first as GenericSignupBottomSheet.Holder
                val sheet: GenericSignupBottomSheet = second as GenericSignupBottomSheet

                val phone = holder.firstName.text
                val email = holder.lastName.text

                // isNotBlank rejects empty and whitespace-only text. For example, a field holding
                // "  " leaves the sheet untouched and sets no loading state.
                if (phone.isNotBlank() && email.isNotBlank()) {
                    holder.btnSubmit.setLoading(true)
                    sheet.listener?.onSubmitClicked()
                }
            }
            1 -> {
                val itemData = first as MealPlanInfoCenterViewData
                val fragment = second as ZFEOnboardingFragment

                // The tracking call is made even when buttonData is null. The click action is
                // skipped when buttonData or its clickAction is null, or when the fragment has no
                // handler.
                AtomicLibInit.uiProvider?.getTrackingProvider()?.items(itemData.buttonData)
                itemData.buttonData?.clickAction?.let { fragment.handler?.handleClickAction(it) }
            }
            2 -> {
                val item = first as CartPromoStripData
                val snippet = second as CartPromoStripSnippet

                // Branch 2 uses the presence of a header button click action as its switch. With
                // one, the strip click is forwarded; without one, the same click is treated as
                // removing the promo.
                val clickAction: ActionItemData? =
                    item.promoHeaderData?.button?.clickAction

                if (clickAction != null) {
                    snippet.listener?.onCartPromoStripClicked(item)
                } else {
                    snippet.listener?.onPromoRemoveClicked(item)
                }
            }
            3 -> {
                val snippet = first as BillInfoSnippet
                val item = second as BillItemData

                // A null listener makes the click a no-op. Otherwise the listener is cast to
                // OrderSummaryListener without a type check and receives the bill item's type.
                snippet.listener?.let {
                    (it as OrderSummaryListener).showMoreDetails(item.billItemType)
                }
            }
            4 -> {
                val activity = first as DineHistoryOrderActivity
                val
                        item = second as ButtonData

                // The action is resolved only while the activity is neither finishing nor
                // destroyed, because the activity is the context used to resolve the button's
                // click action. A null clickAction does nothing.
                if (!activity.isFinishing && !activity.isDestroyed)
                    item.clickAction?.let {
                        ActionClickHelper.handleUniversalClickActionFromCalvizo(
                            actionLink = it,
                            context = activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
            }
            5 -> {
                val data = first as CartOnTimeOrFreeData
                val viewHolder = second as CartItemViewHolder4
                // Branch 5 ignores the click when itemName is null or empty, since
                // TextUtils.isEmpty treats both cases the same way.
                if (!TextUtils.isEmpty(data.itemName)) {
                    viewHolder.initWidget(data)
                }
            }
            6 -> {
                val fragment = first as BaseCartFragment
                val header = second as CartResHeader
                // A missing bottomButton or clickAction still reaches resolveAction, passed as
                // null.
                fragment.resolveAction(header.bottomButton?.clickAction)
            }
            7 -> {
                // Branch 7 hands the promo straight to the renderer's add handler without any
                // checks.
                val promoViewRenderer = first as PromoViewRenderer
                val item = second as PromoVHData
                promoViewRenderer.onPromoAddClicked(item)
            }
            8 -> {
                val filter = first as FilterObject.FilterItem?
                val holder = second as FilterSubItemViewHolder
                // The cast to a nullable type lets a null filter item through, and in that case
                // the click is a no-op.
                filter?.let {
                    holder.filterSubItemListener?.onFilterItemClicked(it)
                }
            }
            9 -> {
                val fragment = first as ZStoryFragmentType4
                val item = second as ZStoryType4Data

                // FLAG_IGNORE_GLOBAL_SETTING makes the pulse fire even when haptic feedback is
                // turned off in the system settings.
                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // Tracking reads the share icon from the fragment's own storyData, while the click
                // action resolved below comes from the item passed in.
                AtomicLibInit.provider?.getTrackingProvider()?.items(fragment.storyData?.rightIconsContainer?.shareIcon)
                // The share action runs only when the fragment is attached and its activity is
                // still alive. Otherwise the click still gives haptic feedback and tracking, but
                // nothing is resolved.
                val safeFragment = fragment.takeIf { it.isAdded }
                if (safeFragment != null) {
                    val activity = safeFragment?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed
                    ) {
                        AtomicLibInit.provider
                            ?.resolveClickAction(activity, item.rightIconsContainer?.shareIcon?.clickAction)
                    }
                }
            }
            10 -> {
                val snippet = first as ZiaImageChatBubble
                val item = second as ZiaImageChatBubbleDataInterface
                // Branch 10 marks the snippet's current data for download and rebinds the image
                // before notifying the interaction. The interaction still receives item when
                // snippet.data is null.
                val data = snippet.data
                if (data != null) {
                    data.shouldDownload = true
                    snippet.bindImage(data)
                }

                snippet.interaction?.onImageClicked(item)
            }
            11 -> {
                val fragment = first as DiningSearchV14Fragment
                val query = second as String?
                // Without an action type the ranking click runs with no action item; with one,
                // only OpenSearchClickActionData goes through openSearchClick, and every other
                // action goes to the view model.
                if (fragment.searchBarData?.actionItemData?.actionType == null) {
                    // The auto-complete flag is read from the view model when the click happens,
                    // so the current value is used rather than the value at construction. A null
                    // query is passed through unchanged.
                    fragment.openSearchClick(
                        null,
                        fragment.searchBarData?.trackingDataList,
                        query,
                        fragment.searchViewModel.enableAutoCompleteFlag
                    )
                } else {
                    if (fragment.searchBarData?.actionItemData?.actionData is OpenSearchClickActionData)
                        fragment.openSearchClick(
                            fragment.searchBarData?.actionItemData,
                            fragment.searchBarData?.trackingDataList,
                            query,
                            fragment.searchViewModel.enableAutoCompleteFlag
                        )
                    else fragment.searchViewModel.handleActionItemV1(fragment.searchBarData?.actionItemData)
                }

            }
            12 -> {
                // Branch 12 acts only when clickActionData, its clickAction and its actionData are
                // all non-null. Only two actionData types do anything: DeliveryInstructionAction
                // goes to the host activity, and GenericBottomSheetData opens a bottom sheet. Any
                // other type is ignored.
                val holder = first as UserAddressViewHolder
                val listener = second as UserAddressesAdapter.AddressHost

                if (holder.addressViewModel.clickActionData != null && holder.addressViewModel.clickActionData?.clickAction != null && holder.addressViewModel.clickActionData?.clickAction?.actionData != null) {
                    if ((holder.addressViewModel.clickActionData?.clickAction?.actionData) is DeliveryInstructionAction) {
                        (holder.addressViewModel.clickActionData?.clickAction?.actionData as DeliveryInstructionAction?)?.let {
                            (listener as UserAddressesActivity?)?.handleDeliveryInstructionItemClick(
                                it
                            )
                        }
                    } else if ((holder.addressViewModel.clickActionData?.clickAction?.actionData) is GenericBottomSheetData) {
                        // The host is cast to UserAddressesActivity to reach its support fragment
                        // manager. The sheet is shown under the tag "ConsumerGenericBottomSheet".
                        ConsumerGenericBottomSheet.newInstance(
                            holder.addressViewModel.clickActionData?.clickAction?.actionData as GenericBottomSheetData
                        ).show((listener as UserAddressesActivity).supportFragmentManager, "ConsumerGenericBottomSheet")
                    }
                }
            }
            13 -> {
                // This local shadows the clicked view parameter. Only button1Data from the footer
                // data is forwarded.
                val view = first as KeyboardFooterView
                val data = second as KeyboardFooterData
                view.interaction?.buttonClicked(data.button1Data)
            }
            14 -> {
                val resCard = first as ZV2RestaurantCardType4
                val item = second as ActionItemData
                // The card's bottom container is tracked before the interaction call, but the
                // interaction receives the passed item, not the container.
                AtomicLibInit.provider?.getTrackingProvider()?.items(resCard?.viewModel?.bottomContainer)
                resCard?.interaction?.onBottomContainerClicked(item)
            }
            15 -> {
                val item = first as ActionItemData
                val holder = second as TextTagItemViewRenderer.TextTagItemViewHolder
                // Any actionType containing the substring "tooltip", such as "show_tooltip", opens
                // the subtext tooltip. A null actionType or any other value goes to
                // onBottomContainerClicked.
                if (item.actionType?.contains("tooltip") == true) {
                    holder.onSubtextToolTipClick(it = holder.binding, item = item)
                } else {
                    holder.interaction?.onBottomContainerClicked(item)
                }
            }
            16 -> {
                val holder = first as TextItemViewHolder
                // The layout is cast as nullable but is then unwrapped with !!, so second must be
                // non-null when the click fires.
                val layout = second as LinearLayout?
                holder.interaction?.onTextParentClicked(
                    parentLayout = layout!!,
                    uiData = holder.uiData
                )
            }
            else -> {
                // Every clickType not matched above, including negative numbers and values above
                // 16, lands here. The payment click action is handled only while the fragment is
                // added and its activity is neither finishing nor destroyed. A null clickAction
                // does nothing.
                val zWalletCartFragment = first as ZWalletCartFragment
                val buttonData = second as ButtonData

                if (zWalletCartFragment.isAdded) {
                    zWalletCartFragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            buttonData.clickAction?.let {
                                PaymentClickActions.handleClickAction(
                                    activity,
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
