/*
 * Routes a click to one of 30 screen-specific handlers, chosen by the integer actionType given at
 * construction together with the object it acts on. Each branch casts target to the one type it
 * expects, so a mismatched pair builds fine but throws ClassCastException on the first click. Any
 * actionType outside 0 to 28, including negatives, falls into the ImageSwipeView branch. The
 * listener keeps no state of its own between clicks; every effect lands on target or on the
 * objects reachable from it.
 */
package com.application.zomato.collections.v14.views

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSRecommendationView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.InvoiceDetailsView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.MenuFabView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillHelper
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuArMetricsHelper
import com.library.zomato.ordering.utils.OrderingTrackingHelper
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.utils.BounceBackAnimationListener
import com.zomato.android.zcommons.utils.ShrinkAnimationListener
import com.zomato.android.zcommons.utils.ViewAnimationUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionFragment
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.recyclerview.views.LocationSearchViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedReviewViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackViewHolder
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxType1View
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetViewType5
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imageswipe.ImageSwipeView

/**
 * Shared click listener: [actionType] selects which handler runs on [target].
 */
class ClickDispatchListener(target: Any, actionType: Int) : View.OnClickListener {

    /**
     * Held as Any and cast inside each branch, so this listener's type alone does not say what
     * target must be; actionType decides that.
     */
    val target = target
    /**
     * Read once per click to select the branch; it never changes after construction.
     */
    val actionType = actionType

    /**
     * The clicked view may be null. Branch 0 checks for null, branches 20 and 23 force-unwrap it
     * and throw on null, and the other branches ignore it.
     */
    override fun onClick(view: View?) {

        // For example, actionType 3 treats target as a UserProfileHeaderView and asks its listener
        // to perform the follow action.
        when (actionType) {
            0 -> {
                val activity = target as CollectionDetailsActivity
                // Each safe call in the chain yields null when the fragment, its view model or the
                // collection data is absent, and the check below then treats that as empty.
                val shareUrl = activity.collectionDetailsFragment?.collectionDetailsViewModel?.collectionData?.getShareUrl()
                val collectionName = activity.collectionDetailsFragment?.collectionDetailsViewModel?.collectionData?.getCollectionName()

                // TextUtils.isEmpty is true for both null and "", so unless both values are
                // non-empty the click does nothing: no animation and no share.
                if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(collectionName)) {
                    // One animation utility instance is handed to both animation listeners below.
                    val animationUtils = ViewAnimationUtils.getInstance()
                    // A null view skips only the animation; the share below still runs.
                    if (view != null) {
                        try {
                            // Press feedback: shrink quickly, then bounce back to full size
                            val shrinkAnimation = ScaleAnimation(
                                1.0f, 0.7f, 1.0f, 0.7f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            // Scales from 1.0 to 0.7 around the view's centre (pivot 0.5 relative
                            // to itself) in 100 ms.
                            shrinkAnimation.duration = 100L
                            // Mirrors the shrink, from 0.7 back to 1.0, over 300 ms with a
                            // bouncing curve.
                            val bounceBackAnimation = ScaleAnimation(
                                0.7f, 1.0f, 0.7f, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            bounceBackAnimation.interpolator = BounceInterpolator()
                            bounceBackAnimation.duration = 300L
                            bounceBackAnimation.setAnimationListener(BounceBackAnimationListener(animationUtils, view))
                            shrinkAnimation.setAnimationListener(ShrinkAnimationListener(animationUtils, view))
                            // Only the shrink is started directly here; what runs after it depends
                            // on ShrinkAnimationListener.
                            view.startAnimation(shrinkAnimation)
                        } catch (e: Exception) {
                            // Animation is cosmetic; sharing continues regardless
                        }
                    }
                    // Name and URL are passed to the share_collections format string in that
                    // order, after the animation has been started.
                    ZUtil.shareText(
                        activity,
                        ResourceUtils.getFormattedString(R.string.share_collections, collectionName, shareUrl)
                    )
                }
            }
            1 -> {
                (target as LegendsCalendarFragment).activity?.onBackPressed()
            }
            2 -> {
                val verifyOTPViewModel = (target as OTPVerificationFragment).getViewModel()
                // This branch only records the button tap for the OTP page; it does not submit
                // anything itself.
                verifyOTPViewModel.trackButtonClick(
                    OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE,
                    OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_BUTTON
                )
            }
            3 -> {
                (target as UserProfileHeaderView).viewModel?.listener?.performFollowAction()
            }
            4 -> {
                val buttonData = target as ButtonData
                // The button's own flag can suppress the click tracking.
                if (!buttonData.disableClickTracking()) {
                    // Tracking is skipped when the button opts out, or when no tracking provider
                    // is available through AtomicLibInit.provider.
                    AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonData)
                }
            }
            5 -> {
                (target as OOSRecommendationView).state = OOSTabState.SELECTED
            }
            6 -> {
                val productCardView = target as ProductCardView
                // Passes the card's current data as it is, including null.
                productCardView.interaction?.onTypeBaseProductCardVariantClicked(productCardView.data)
            }
            7 -> {
                val inVoiceInflatedView = target as InvoiceDetailsView

                // A missing right button or click action reaches the interaction as null.
                inVoiceInflatedView.interaction?.onButtonClicked(inVoiceInflatedView.currentData?.rightButton?.clickAction)
            }
            8 -> {
                val activity = target as DinePaymentStatusFragment
                // Looks up the tracking helper by class and reports the close with a fixed reason
                // text; nothing happens if no helper is found.
                activity.get(OrderingTrackingHelper::class.java)?.onClose("Cross button is tapped")
            }
            9 -> {
                // A bare cast used as a statement smart-casts target for the rest of this branch.
                target as MenuFabView
                // Nothing is sent when the fab has no list data.
                target.fabListData?.let { target.interaction?.onFabItemClicked(it, target.position) }
            }
            10 -> {
                // Same smart-cast pattern as in branch 9.
                target as MenuPromoViewHolder
                target.promoData?.let { target.interaction?.onPromoClicked(it) }
            }
            11 -> {
                val cartBillViewHolder = target as CartBillViewHolder
                val cartBillHelper = cartBillViewHolder.cartBillHelper
                val bottomItem = cartBillViewHolder.cartBillItemData
                // The toggle applies only to items that actually have dropdown snippets.
                if (bottomItem != null && !bottomItem.dropdownSnippetList.isNullOrEmpty()) {
                    // Flips the expanded flag: false becomes true and the items expand. A null
                    // flag stays null and falls into the collapse path.
                    bottomItem.dropdownData?.isExpanded = bottomItem.dropdownData?.isExpanded?.not()
                    if (bottomItem.dropdownData?.isExpanded == true) {
                        CartBillHelper.expandDropdownItems(
                            bottomItem,
                            true
                        )
                    } else {
                        CartBillHelper.collapseDropdownItems(
                            bottomItem,
                            true
                        )
                    }
                    // Runs after either path so that the bill item reflects the new expanded
                    // state.
                    cartBillHelper.updateBillItem(bottomItem, true, true)
                }
            }
            12 -> {
                val cartFragment = target as CartFragment
                // Marks the cart as no longer open before leaving, so the view model is updated
                // even if the back press closes the screen.
                cartFragment.viewModel?.updateCartOpened(false)
                cartFragment.activity?.onBackPressed()
            }
            13 -> {
                // Delegates the close to a static helper on the sheet class.
                SpecialInstructionsBottomSheet.handleCloseClick(target as SpecialInstructionsBottomSheet)
            }
            14 -> {
                val smartMenuFragment = target as SmartMenuFragment

                // The cast allows a null result, but a non-null item of another type throws.
                val selectedMenuItem =
                    ListUtils2.getItemAt(smartMenuFragment.currentPosition, smartMenuFragment.menuItems) as MenuItemData?

                val arMetaData = selectedMenuItem?.sharingMetaData
                val arSharePostBody = arMetaData?.arSharePostBody

                // Reads the configured "share" button's ON-state icon action; the safe cast yields
                // null when any link is missing or the action is not an API call action.
                val actionData = smartMenuFragment.repository?.socialButtonMap?.get("share")?.buttonConfig?.buttonStateON?.icon?.clickAction?.actionData as? APICallMultiActionData

                // Keeps the configured URL and type but replaces the body with this item's AR
                // share body; any of the three may be null.
                val buttonAction =
                    APICallMultiActionData(actionData?.url, arSharePostBody, actionData?.type)
                // The share action is dispatched before the metric below is tracked.
                smartMenuFragment.menuInteraction?.handleActionItem(ActionItemData(actionData = buttonAction))

                // The string template turns any sessionId into text, a null one into "null".
                val arSessionId = "${ArThreeDViewHelper.sessionId}"
                val arModelId = smartMenuFragment.arThreeDViewHelper?.modelId
                val arId = smartMenuFragment.arThreeDViewHelper?.modelName

                // Records the share with the restaurant id and the AR session, model id and model
                // name.
                SmartMenuArMetricsHelper.trackArEvent(
                    MenuARMetrics.EventName.EVENT_SHARE,
                    smartMenuFragment.repository?.restaurant?.id,
                    arSessionId,
                    arModelId,
                    arId
                )
            }
            15 -> {
                (target as GoldToggleView).toggleButton.toggle()
            }
            16 -> {
                val storyFragment = target as ZStoryFragmentType1
                // Marks the pause as user-initiated and stops playback before cancelling the
                // progress animator, which may be absent.
                storyFragment.isPausedByUser = true
                storyFragment.isPlaying = false
                storyFragment.progressAnimator?.cancel()
            }
            17 -> {
                val storyFragment = target as ZStoryFragmentType6
                // Passes the fragment's story data to the story interaction.
                storyFragment.storyInteraction?.onItemClicked(storyFragment.storyData)
            }
            18 -> {
                val bubbleView = target as ChatImageBubbleView
                // The image click is reported only when the bubble has data.
                bubbleView.data?.let { bubbleView.interaction?.onImageClicked(it) }
            }
            19 -> {
                val teamSelectionFragment = target as HCTeamSelectionFragment
                // Shows loading on the game button before asking the view model to proceed.
                teamSelectionFragment.gameButton?.setLoading(true)
                teamSelectionFragment.viewModel?.onProceedClicked()
            }
            20 -> {
                val toolbar = target as TriviaToolbar
                // Nothing happens when the toolbar has no interaction set.
                toolbar.interaction?.let {
                    val data = toolbar.toolbarData
                    // Passes the first left icon, or null when the icon array is missing.
                    it.onLeftIconClicked(view!!, data?.leftIconArray?.let { icons -> ListUtils2.getItemAt(0, icons) })
                }
            }
            21 -> {
                val fragment = target as ConfirmLocationFragment

                val viewModel = fragment.viewmodel
                // Clears the map markers through the fragment's view model.
                viewModel.clearMarkers()
            }
            22 -> {
                (target as SaveAddressFragment).communicator.onBackClicked()
            }
            23 -> {
                val holder = target as LocationSearchViewHolder
                // Forwards the same clicked view to the holder's own listener, if one is set.
                holder.clickListener?.onClick(view!!)
            }
            24 -> {
                (target as FeedReviewViewHolder).setupProfile()
            }
            25 -> {
                val holder = target as FeedbackViewHolder
                // Forwards the snippet's click action only when both the data and the action
                // exist.
                holder.snippetData?.clickAction?.let {
                    holder.interaction?.handleClickAction(it)
                }
            }
            26 -> {
                val type1View = target as CheckboxType1View
                // Inverts the checkbox's checked state on every click.
                type1View.checkbox.isChecked = !type1View.checkbox.isChecked
            }
            27 -> {
                val crystalSnippetViewType5 = target as CrystalSnippetViewType5
                // Re-dispatches the click as a click on the snippet view itself.
                crystalSnippetViewType5.performClick()
            }
            28 -> {
                // A click asks the static helper to fetch the snippet's thumbnail.
                CrystalVideoSnippetType1.fetchThumbnail(target as CrystalVideoSnippetType1)
            }
            else -> {
                // The catch-all branch, so an unknown actionType with a non-ImageSwipeView target
                // throws here.
                val imageSwipeView = target as ImageSwipeView
                imageSwipeView.listener?.onImageSnippetClicked(imageSwipeView.imageSwipeData)
            }
        }
    }
}
