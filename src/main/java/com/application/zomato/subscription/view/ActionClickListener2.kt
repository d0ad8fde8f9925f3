/*
 * Implements one View.OnClickListener that picks one of seventeen click behaviours by an integer
 * actionId, casting the untyped target and data to the types that branch expects. The id, target
 * and payload are fixed when the listener is built, and onClick runs only the matching branch. Ids
 * 0 to 15 have explicit branches, and any other id falls to the checkbox-snippet branch. Most
 * branches pass a click action to a fragment, view model, view holder or listener, and several
 * report the click to the tracking provider first.
 */
package com.application.zomato.subscription.view

import android.animation.AnimatorInflater
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.gamification.handcricket.rewards.HCRewardState2Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantPhoneViewHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

/**
 * The target and data must have exactly the types the chosen branch casts to, or the click throws
 * ClassCastException. The clicked view passed to onClick is ignored, and every branch works only
 * on target and data.
 */
class ActionClickListener2(val actionId: Int, val target: Any?, val data: Any?) : android.view.View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            // If the fragment's viewModel is null, the safe call drops the image's click action
            // silently.
            0 -> {
                (target as SubscriptionFragment).viewModel?.resolveAction((data as ImageData).clickAction)
            }

            // Here data is the activity and target is the image, the reverse of branch 0. The
            // click is tracked before the action is resolved. The action is posted to the home
            // live data only when it is non-null, and postValue delivers it on the main thread
            // later rather than at once.
            1 -> {
                val activity = data as HomeActivity
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(target as ImageData)
                val homeViewModel = activity.getHomeViewModel()
                val clickAction = (target as ImageData).clickAction
                if (clickAction != null) {
                    homeViewModel.clickActionLiveData.postValue(clickAction)
                }
            }
            2 -> {
                val cartHeaderViewHolder = target as CartHeaderViewHolder
                val cartHeaderData = data as CartHeaderData
                cartHeaderViewHolder.handleClickAction(cartHeaderData.clickAction)
            }
            // The scratch-card fragment is widened to BaseCommonsKitFragment so that
            // handleFlowAction is called through that type with the crystal resolver flow type.
            3 -> {
                val fragment: BaseCommonsKitFragment = target as ReferralScratchCardFragment
                fragment.handleFlowAction((data as IconData).clickAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
            }
            4 -> {
                (target as TextView).text = (data as CharSequence)
            }

            // The top container's action is handled before the same container is tracked.
            5 -> {
                val storyData = data as ZStoryType3Data
                (target as ZStoryFragmentType3).handleFlowAction(storyData.topContainer.clickAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(storyData.topContainer)
            }
            // These bare casts act as smart casts, so target and data keep these types for the
            // rest of the branch. The dialog is dismissed before the permission interaction runs.
            6 -> {
                target as android.app.Dialog
                data as PermissionUtils.Interaction
                target.dismiss()
                data.onAction()
            }
            7 -> {
                // The with block is labelled so that the nested lambda can refer to the fragment
                // as this@rewardsFragment.
                with(target as HCRewardsFragment) rewardsFragment@ {
                    val fragment = this
                    data as HCRewardState2Data
                    // Only act while the fragment is attached to a live activity
                    (if (fragment.isAdded) fragment else null)?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                        HCRewardsFragment.onAnimatedImageAction(this@rewardsFragment, data.animatedImage?.clickAction)
                    }
                    UiKitTracker.track(data.animatedImage, "tap", null, null, null)
                }
            }
            // The data is cast as nullable, so a missing button passes a null click action to
            // openAction. The game button is set active before the action opens.
            8 -> {
                val hcRoomFragment = target as HCRoomFragment
                val joinButtonData = data as GameButtonDataType1?
                hcRoomFragment.gameButton?.setActive(true)
                HCRoomFragment.openAction(hcRoomFragment, joinButtonData?.clickAction)
            }
            9 -> (target as RestaurantPhoneViewHolder).presenter.dialNumber(data as String)
            10 -> (target as FeedType11ViewHolder).listener?.onFeedType11Clicked(data as ActionItemData, null)
            11 -> (target as CarouselGalleryViewHolder).listener?.onCarouselGalleryItemClicked(data as ZCarouselGalleryRvDataItem)
            12 -> {
                // With a null listener nothing happens, and the button comes from the snippet's
                // own data, not from the clicked view.
                val listener2 = target as V2ImageTextSnippetType41.Listener?
                val v2ImageTextSnippetType41 = data as V2ImageTextSnippetType41
                listener2?.onZV2ImageTextSnippetType41ButtonClicked(v2ImageTextSnippetType41.snippetData?.button)
            }
            13 -> {
                val buttonData = target as ButtonData
                val v2ImageTextSnippetType47 = data as V2ImageTextSnippetType47
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonData)
                v2ImageTextSnippetType47.bottomButtonListener?.onZV2ImageTextSnippetType47BottomButtonClick(v2ImageTextSnippetType47.bottomButtonData)
            }
            14 -> {
                val v3Type6 = target as V3ImageTextSnippetType6

                val actionItem = data as ActionItemData
                // Tracking runs only when disableClickTracking explicitly returns false. Missing
                // snippetData or buttonData gives null, so that click is not tracked.
                if (v3Type6.snippetData?.buttonData?.disableClickTracking() == false) {
                    AtomicLibInit.provider?.getTrackingProvider()?.trackClick(v3Type6.snippetData?.buttonData)
                }

                v3Type6.listener?.onV3ImageTextSnippetType6ButtonClicked(
                    actionItem,
                    v3Type6.snippetData
                )
                // A new state-list animator is inflated after the listener call and attached to
                // the button on every click, replacing any earlier one.
                val anim =
                    AnimatorInflater.loadStateListAnimator(
                        v3Type6.context,
                        R.animator.sushi_text_button_click_animator
                    )
                v3Type6.button.stateListAnimator = anim
            }
            15 -> {
                (target as ZInfoRailType14.Listener?)?.onZInfoRailType14Clicked((data as ZInfoRailType14).clickAction)
            }
            else -> {
                // This is reached for every actionId outside 0 to 15. The snippet's tracking list
                // is wrapped into one BaseTrackingData before the click is tracked.
                val typeCheckBoxType3Snippet = target as ZCheckBoxType3Snippet
                val buttonData = data as ButtonData
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(
                    BaseTrackingData.fromTrackingDataList(typeCheckBoxType3Snippet.trackingData?.trackingDataList)
                )
                typeCheckBoxType3Snippet.listener?.onZCheckBoxType3BottomButtonClicked(buttonData.clickAction)
            }
        }
    }

}
