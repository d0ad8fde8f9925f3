/*
 * Routes a view click to one of many screen-specific handlers, with kind choosing the branch and
 * target and extra carrying the objects that branch casts and uses. Most branches pass a click
 * action or data item on to a fragment, view holder or interaction callback. Several also record
 * the click with a tracking provider, and some first check that a fragment is attached to a live
 * activity. The casts happen only in onClick, so a listener built with the wrong objects for its
 * kind fails only when it is clicked.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.ButtonActionHelper
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.CustomTagData
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.ZomatoPayV3ViewModel
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.rewards.HCRewardState2Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.CoreFeatureViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.ReviewFeedViewHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24Snippet
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.DeliveryInstructionViewHolder
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1Snippet
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

/**
 * Click listener shared by several screens; [kind] selects which handler runs.
 */
class MultiClickListener(val kind: Int, val target: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val imageData = target as ImageData
                val activity = extra as HomeActivity
                // Tracking is skipped when no provider is set, but the click action still reaches
                // the view model.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    TrackingProvider.Defaults.trackClick(it, imageData, null, 14)
                }
                val viewModel = activity.getViewModel()
                val clickAction = imageData.clickAction
                if (clickAction != null) {
                    // postValue queues the action on the view model's LiveData, and observers
                    // receive it later on the main thread rather than during this click.
                    viewModel.clickActionLiveData.postValue(clickAction)
                }
            }
            1 -> {
                val data = target as ItemsCardRVData
                val viewHolder = extra as ItemsCardViewHolder
                // Each tap flips expanded, so two taps restore the original state.
                data.expanded = !data.expanded
                // Collapsed cards show only the configured number of items.
                var visibleCount = 0
                // visibleCount takes collapseCount only after collapsing, for example 3 for a
                // config with collapseCount 3. It stays 0 after expanding or when there is no
                // config, and updateVisibleItems decides what 0 means.
                if (!data.expanded) {
                    visibleCount = data.cardCollapseConfig?.collapseCount ?: 0
                }
                viewHolder.updateVisibleItems(data, visibleCount)
            }
            2 -> {
                val fragment = target as OrderScheduleSelectorFragment
                val buttonData = extra as ButtonData?
                OrderScheduleSelectorFragment.handleButtonClick(fragment, buttonData, null, 2)
            }
            3 -> {
                // A null helper makes the click do nothing.
                val helper = target as ButtonActionHelper?
                val buttonData = extra as ButtonData
                helper?.handleClickAction(buttonData.clickAction)
            }
            4 -> {
                val fragment = target as GiftCardCustomisationFragment
                val buttonData = extra as ButtonData
                // The action is resolved only while the fragment is added and its activity is
                // neither finishing nor destroyed, so clicks arriving after the screen closes are
                // dropped.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val clickAction = buttonData.clickAction
                        if (clickAction != null) {
                            ActionClickHelper.resolveAction(
                                clickAction,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                            // The tap is tracked only when a non-null action was resolved.
                            UiKitTracker.trackEvent(buttonData, "tap", null, null, null)
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as MessageFeedbackFragment
                val iconData = extra as IconData
                fragment.handleClickAction(iconData.clickAction)
            }
            6 -> {
                val fragment = target as CrystalFragmentV2
                val headerData = extra as HeaderData?
                fragment.onHeaderClicked(headerData)
            }
            7 -> {
                val fragment = target as ResPageV2Fragment
                // A null tagData passes a null click action on to the handler and a null item to
                // tracking.
                val tagData = extra as CustomTagData?
                ResPageV2Fragment.handleClickAction(fragment, tagData?.clickAction, fragment.activity)
                // Unlike kind 0, tracking here runs after the click action has been handled.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    TrackingProvider.Defaults.trackClick(it, tagData, null, 14)
                }
            }
            8 -> {
                val iconData = target as IconData
                val fragment = extra as ZomatoPayV3CartFragment
                // Here the click is tracked before the view model handles the icon's action.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    TrackingProvider.Defaults.trackClick(it, iconData, null, 14)
                }
                ZomatoPayV3ViewModel.Defaults.handleClickAction(fragment.getViewModel(), iconData.clickAction, null, null, 6)
            }
            9 -> {
                val fragment = target as HCRewardsFragment
                val rewardData = extra as HCRewardState2Data
                // This uses the same attached-and-alive guard as kind 4.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        HCRewardsFragment.handleClickAction(fragment, rewardData.centerImage?.clickAction)
                    }
                }
                // Tracking runs even when the guard above skipped the action, for example after
                // the fragment is detached.
                UiKitTracker.trackEvent(rewardData.centerImage, "tap", null, null, null)
            }
            10 -> {
                val fragment = target as HCRoomFragment
                val roomState = extra as HCRoomState
                // A missing bottom container or button sends a null action to the handler.
                HCRoomFragment.handleClickAction(fragment, roomState.bottomContainer?.button?.clickAction)
            }
            11 -> {
                val layout = target as ClickableTagsLayout
                val tag = extra as ReviewTagItemData
                // The tag is dropped when no tag listener is set.
                layout.tagClickListener?.onTagClicked(tag)
            }
            12 -> {
                val viewHolder = target as CoreFeatureViewHolder
                val coreFeatureData = extra as RestaurantCoreFeatureItemData
                // Only the deeplink is passed on from the feature data.
                viewHolder.interaction.openCoreFeaturesBottomSheetWrapperOnActivity(coreFeatureData.deeplink)
            }
            13 -> {
                val viewHolder = target as ReviewFeedViewHolder
                val clickAction = extra as ActionItemData
                // The second argument is always null from this listener. In this and the following
                // interaction-based branches, a null interaction turns the click into a no-op.
                viewHolder.interaction?.onFeedType11Clicked(clickAction, null)
            }
            14 -> {
                val viewHolder = target as CarouselGalleryViewHolder
                val item = extra as ZCarouselGalleryRvDataItem
                viewHolder.interaction?.onCarouselGalleryItemClicked(item)
            }
            15 -> {
                val holder = target as ImageTextType24Snippet.Holder
                val snippetData = extra as ImageTextSnippetDataType24
                // The dismissal is only reported here; this branch does not remove or hide the
                // view itself.
                holder.interaction?.onSnippetDismissed(snippetData)
            }
            16 -> {
                val viewHolder = target as DeliveryInstructionViewHolder
                val instructionData = extra as CartDeliveryInstructionData?
                viewHolder.interaction?.onDeliveryInstructionClicked(instructionData)
            }
            17 -> {
                // A null listener makes the button click do nothing.
                val listener = target as TimelineType1Snippet.Listener?
                val buttonData = extra as ButtonData
                listener?.onTimelineContainerButtonClicked(buttonData)
            }
            else -> {
                // Any kind not matched above, including negative values and values above 17, lands
                // in this branch.
                val snippet = target as ZCheckBoxType3Snippet
                val clickAction = extra as ActionItemData
                snippet.interaction?.onSubtitleIconClicked(clickAction)
            }
        }
    }
}
