/*
 * Dispatches a click to one of sixteen handlers, chosen by clickType (0 to 14, plus a catch-all),
 * after casting target and payload to that branch's types. Most branches forward the data to a
 * listener owned by the target or payload. Some also record tracking, give haptic feedback or
 * change state first, as the filter pill toggle does. Branches 5 and 7 act only while their
 * fragment is added and its activity is neither finishing nor destroyed, so late clicks are
 * dropped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.gold.GoldFullPageInitModel
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryCallViewHolder
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaItemViewHolder
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2Snippet
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultiLineTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder

/**
 * clickType fixes the runtime types that target and payload must have. A mismatch only surfaces as
 * a ClassCastException when the view is clicked.
 */
public class SnippetActionClickListener(
    val clickType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val view = target as CartDeliveryInstructionView
                val data = payload as CartDeliveryInstructionData
                view.interaction?.onCartDeliveryInstructionSnippetClicked(data)
                return
            }
            1 -> {
                val fragment = target as GoldFullPageFragment
                val data = payload as GoldFullPageInitModel
                fragment.handleClickAction(data.bottomButton2?.clickAction)
                return
            }
            2 -> {
                val holder = target as CartHeaderViewHolder
                val data = payload as CartHeaderData
                holder.listener?.onHeaderClicked(data.clickAction)
                return
            }
            3 -> {
                val adapter = target as OrderSummaryAdapter
                val holder = payload as OrderSummaryCallViewHolder
                val listener = adapter.actionClickListener
                // Returning early when no listener is set also skips the callDataList lookups
                // below.
                listener ?: return
                // Phone numbers and the masking flag are both read from the same callDataList
                // entry at the holder's current adapter position.
                val phoneNumber = adapter.callDataList[holder.adapterPosition].phoneNumbers
                val isMaskingEnabled = adapter.callDataList[holder.adapterPosition].isCallMaskingEnabled
                listener.onCallClicked(phoneNumber, adapter.restaurantId, isMaskingEnabled)
                return
            }
            4 -> {
                val fragment = target as POCFragment
                val data = payload as ButtonData
                // The selected button is recorded on the view model before its action is handled.
                fragment.viewModel().setSelectedButton(data)
                fragment.viewModel().handleClickAction(data.clickAction, null)
                return
            }
            5 -> {
                val fragment = target as GiftCardOrderSummaryFragment
                val data = payload as ButtonData
                // If the fragment is detached or its activity is going away, the click is ignored
                // entirely, including tracking.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    activity ?: return
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val action = data.clickAction
                        if (action != null) {
                            ActionClickHelper.handleAction(action, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                            // The tap is logged only when an action existed and was handed to
                            // ActionClickHelper.
                            UiKitTracker.trackEvent(data, "tap", null, null, null)
                        }
                    }
                }
                return
            }
            6 -> {
                val view = target as PillView
                val filterObject = payload as FilterObject.FilterButtonState
                // The pill refreshes its state on every click, before any toggling.
                view.refreshState()
                val isToggleButton = filterObject.isToggleButton;
                if (isToggleButton == true) {
                    val isApplied = filterObject.isApplied;
                    // A null isApplied counts as false. Example: null or false becomes true and
                    // selectedClickAction is sent; true becomes false and unselectedClickAction is
                    // sent.
                    filterObject.isApplied = (isApplied == true).not();
                    val clickAction = if (filterObject.isApplied == true)
                        filterObject.selectedClickAction
                    else
                        filterObject.unselectedClickAction
                    view.listener?.onFilterButtonClicked(filterObject, clickAction)
                } else {
                    // Non-toggle pills, where isToggleButton is false or null, report their
                    // modalKey and leave isApplied unchanged.
                    view.listener?.onFilterPillClicked(filterObject.modalKey, filterObject)
                }
                return
            }
            7 -> {
                val data = target as ZStoryType3Data
                val zStoryFragmentType2 = payload as ZStoryFragmentType3
                // FLAG_IGNORE_GLOBAL_SETTING requests the feedback even if the user has turned
                // haptics off globally.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                val shareIcon = data.shareIcon
                if (shareIcon != null) {
                    // Share tracking runs before the lifecycle checks, so it is recorded even when
                    // the action below is dropped.
                    AtomicLibInit.provider?.trackingProvider()?.let { TrackingProvider.TrackingHelper.track(it, shareIcon, null, 14) }
                }
                if (zStoryFragmentType2.isAdded) {
                    val activity = zStoryFragmentType2.activity
                    activity ?: return
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        AtomicLibInit.provider?.handleClickAction(activity, data.shareIcon?.clickAction)
                    }
                }
                return
            }
            8 -> {
                val holder = target as LocalMediaItemViewHolder
                val item = payload as LocalMediaItemData
                holder.listener?.onLocalMediaItemClicked(item)
                return
            }
            9 -> {
                val data = target as IconData
                val fragment = payload as ResPageV2Fragment
                // Unlike branches 12 and 14, this tracks without checking disableClickTracking.
                AtomicLibInit.provider?.trackingProvider()?.let { TrackingProvider.TrackingHelper.track(it, data, null, 14) }
                // fragment.activity is passed as-is and may be null.
                ResPageV2Fragment.handleClickAction(fragment, data.clickAction, fragment.activity)
                return
            }
            10 -> {
                val fragment = target as HCRoomFragment
                val data = payload as HCRoomState
                // The game button is marked clicked before the action is dispatched. The action
                // comes from a nested nullable chain and is null if any link is missing.
                fragment.gameButton?.setClicked(true)
                HCRoomFragment.handleClickAction(fragment, data.centerContainer?.buttonContainer1?.enabledButton?.clickAction)
                return
            }
            11 -> {
                val snippet = target as CrystalSnippetV2Type1
                val data = payload as CrystalSnippetDataType1
                snippet.listener?.onLeftImageClicked(data)
                return
            }
            12 -> {
                val snippet = target as InstructionsV2Snippet
                val data = payload as IconData
                // The snippet handles the icon itself first, then tracking runs. The listener then
                // receives the snippet's currentData rather than the icon payload.
                snippet.handleRightIconClick()
                if (!data.disableClickTracking()) {
                    AtomicLibInit.provider?.trackingProvider()?.let { TrackingProvider.TrackingHelper.track(it, data, null, 14) }
                }
                snippet.listener?.onRightIconClicked(snippet.currentData)
                return
            }
            13 -> {
                val container = target as MultilineTextType2StickyContainer
                val snippet = payload as MultiLineTextSnippetType2
                // With no click action on the sticky button, the click counts as a click on the
                // whole snippet. Otherwise it is reported as a bottom-button click.
                if (container.button?.clickAction == null) {
                    snippet.listener?.onMultilineType2SnippetClick(snippet.currentData)
                    return
                }
                snippet.listener?.onMultilineType2BottomContainerButtonClick(container.button)
                return
            }
            14 -> {
                val iconData = target as IconData
                val snippet = payload as TextSnippetType3
                if (!iconData.disableClickTracking()) {
                    AtomicLibInit.provider?.trackingProvider()?.let { TrackingProvider.TrackingHelper.track(it, iconData, null, 14) }
                }
                // The listener receives the icon's action together with a RightIconClickCallback
                // built around this snippet.
                snippet.listener?.onTextSnippetType3RightIconClick(iconData.clickAction, TextSnippetType3.RightIconClickCallback(snippet))
                return
            }
            else -> {
                // This branch takes every clickType outside 0 to 14.
                val viewHolder = target as SectionHeaderViewHolder
                val data = payload as SectionHeaderVR.Data
                viewHolder.listener?.onBottomButtonClicked(data)
                return
            }
        }
    }
}
