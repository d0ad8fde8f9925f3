/*
 * Routes clicks from many screens through one View.OnClickListener: each instance holds a target
 * object and an integer code, and onClick casts the target to the type that code expects and runs
 * that screen's click handling. Codes 0 to 28 each pair with one receiver type, and every other
 * code reaches the final branch. The caller must pair each code with a target of the matching
 * type, because a mismatched target throws ClassCastException at click time. Most branches hand
 * off to a method or listener on the target; language selection, cart restoration and dialog
 * footer buttons carry their own logic here.
 */
package com.application.zomato.language.sideProfile

import android.view.View
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.user.UserTab
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuInterstitialViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.gamification.trivia.views.TriviaTimerSnippetType1View
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.application.zomato.utils.LanguageUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippet
import java.util.Locale

/**
 * Shared click listener: [type] selects which action runs on [target].
 */
class ClickDispatcher(val target: Any?, val type: Int) : View.OnClickListener {
    /**
     * Only type and target pick the action; the clicked view v is used only by code 12. Every
     * branch except code 5 casts target to a non-null type, so a null target throws there too.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                with(target as ChooseLanguageActivity) {
                    // A changed selection applies the new language and, when
                    // isVernacStringsEnabled() is true, reloads strings for that locale; this
                    // branch does not call finish. An unchanged selection logs the change event
                    // with both "false" flags and the previous language, then closes the screen.
                    if (screenLanguageCode != previousLanguage) {
                        LanguageUtils.applyLanguage(this, screenLanguageCode)
                        if (zomatoFeatures.isVernacStringsEnabled()) {
                            screenLanguageCode?.let {
                                // Strings are reloaded only when screenLanguageCode is non-null.
                                vernacStringsRepo.loadStrings(Locale(it), true)
                            }
                        }

                    } else {
                        ZTracker.trackLanguageChange(
                            LanguageUtils.getAppLanguage(),
                            LanguageUtils.getActivityLanguage(this),
                            resources.configuration.layoutDirection.toString(),
                            Locale.getDefault().toLanguageTag(),
                            this.toString(),
                            "false",
                            "false",
                            previousLanguage
                        )
                        finish()
                    }
                }
            }
            1 -> {
                with(target as ProHomePageActivity) {
                    finish()
                }
            }
            2 -> {
                with(target as SubscriptionFragment) {
                    // Goes through the host activity's back handling, so a fragment with no
                    // activity does nothing.
                    activity?.onBackPressed()
                }
            }
            3 -> {
                // Codes 3, 21 and 27 pass the target to a handleClick called on its own class
                // instead of calling a member on it.
                DiningTabsFragment.handleClick(target as DiningTabsFragment)
            }

            4 -> {
                (target as UserProfileHeaderView).viewModel?.interaction?.onContinueClick()
            }
            5 -> {
                with(target as UserTab?) {
                    // The nullable cast lets a null target pass through the safe calls with no
                    // action; a logged-in user gets the profile, any other user the login screen.
                    if (this?.isUserLoggedIn() == true) this.openProfile() else this?.openLogin()
                }
            }
            6 -> {
                (target as kotlin.jvm.functions.Function0<Unit>).invoke()
            }
            7 -> {
                with(target as TypeHeaderSnippet) {
                    clickListener?.onHeaderClicked(data)
                }
            }
            8 -> {
                (target as CancelOrderBottomSheet).dismiss()
            }
            9 -> {
                (target as DineWelcomeFragment).onContinueClicked()
            }
            10 -> {
                with(target as FullScreenVideoPlayer0Fragment) {
                    viewModel?.allControlsVM?.onCloseClick?.invoke()
                }
            }
            11 -> {
                (target as LeaderBoardActivity).finish()
            }
            12 -> {
                with(target as GoldCardView) {
                    // The follow-up is queued on the clicked view 200 ms later rather than run
                    // now; with a null view nothing is queued.
                    v?.postDelayed(androidx.emoji2.text.DelayedFollowUpRunnable(this, 8), 200)
                }
            }
            13 -> {
                with(target as OfferStripViewHolder) {
                    interaction?.onOfferStripClicked()
                }
            }
            14 -> {
                with(target as MenuItemImageViewHolder) {
                    val menuItem = dataHolder.menuItemData
                    // Nothing happens while the holder has no menuItemData.
                    if (menuItem != null) {
                        // The listener receives the item, its adapter position and the
                        // imageExpanded flag as read before updateImageExpandState runs.
                        expandCollapseClickListener?.onMenuItemImageClicked(
                            menuItem,
                            adapterPosition,
                            dataHolder.menuItemData?.imageExpanded == true
                        )
                        updateImageExpandState()
                    }
                }
            }
            15 -> {
                with(target as OrderPromoViewHolder) {
                    // The tap is tracked with the data and the "tap" label before handleClick
                    // runs.
                    UiKitTracker.trackEvent(data, "tap", null, null, null)
                    handleClick()
                }
            }
            16 -> {
                val viewHolder = target as MenuInterstitialViewHolder
                // Fires only with non-null data, passing its positionInRecommendationList and
                // false as the third argument.
                viewHolder.data?.let { data ->
                    viewHolder.interaction?.onMenuItemImageClicked(data, data.positionInRecommendationList, false)
                }
            }
            17 -> {
                with(target as ChangeCustomizationFragment) {
                    val customisations = getAdapter().items
                    // Every adapter item is visited, but only CartOrderItemData entries are
                    // restored or reported; the safe casts skip all others. Restoration also needs
                    // a non-null initialCartState.
                    for (item in customisations) {
                        // Bring each cart item back to the quantity recorded for it
                        customisationClickListener?.initialCartState?.let { cartState ->
                            val orderItem = (item as? CartOrderItemData)?.orderItem
                            if (orderItem != null) {
                                val initialQuantities = cartState.initialQuantities
                                val initialQuantity = initialQuantities[orderItem] ?: 0
                                val quantity = orderItem.quantity
                                // Each item moves back by the difference from its recorded
                                // quantity. Example: recorded 3 and current 1 gives addItem(2);
                                // recorded 1 and current 3 gives removeItem(2); equal quantities
                                // reach removeItem with 0. An item missing from initialQuantities
                                // counts as recorded 0, so its whole current quantity is removed.
                                if (initialQuantity > quantity) {
                                    cartState.cartRepo.addItem(
                                        orderItem,
                                        (initialQuantities[orderItem] ?: 0) - orderItem.quantity
                                    )
                                } else {
                                    cartState.cartRepo.removeItem(
                                        orderItem,
                                        quantity - (initialQuantities[orderItem] ?: 0)
                                    )
                                }
                            }
                        }
                        val cartItem = item as? CartOrderItemData
                        // After its restoration step each cart item is reported through
                        // handleItemUpdate; closeSheet(false) runs once, after the loop.
                        cartItem?.orderItem?.let { customisationClickListener?.handleItemUpdate(it, 6, 0) }
                    }
                    closeSheet(false)
                }
            }
            18 -> {
                with(target as MenuCombosFragment) {
                    onCloseClicked()
                }
            }
            19 -> {
                with(target as SpecialInstructionsBottomSheet) {
                    activity?.onBackPressed()
                }
            }
            20-> {
                with(target as FilterV14Fragment)  {
                   // The Apply action is tracked before the filters are applied through
                   // filterInteraction.
                   trackFilterAction(FilterV14Tracker.FilterAction.Apply)
                   this.filterInteraction?.applyFilters()
                }
            }
            21-> BaseGenericFormActivity.handleClick(target as BaseGenericFormActivity)
            22 -> {
                with(target as GenericSnippetDialogFragment) {
                    // The flag starts false, so its not() is true and tracking depends only on the
                    // bottom button's disableClickTracking(); with no footer bottom button nothing
                    // is tracked.
                    var shouldSendTrackingCall = false
                    data?.footer?.bottomButton?.let { bottomButton ->
                        shouldSendTrackingCall = shouldSendTrackingCall.not() && !bottomButton.disableClickTracking()
                    }
                    if (shouldSendTrackingCall) {
                        AtomicLibInit.provider?.getTrackingProvider()?.let { trackingProvider ->
                            trackingProvider.trackClick(data?.footer?.bottomButton)
                        }
                    }
                    val clickAction = data?.footer?.bottomButton?.clickAction
                    // A "dismiss" action type closes the dialog here; any other action, including
                    // a null one, goes to genericSnippetListener.
                    if (clickAction?.actionType == "dismiss") {
                        dismiss()
                    } else {
                        genericSnippetListener?.handleClickAction(data?.footer?.bottomButton?.clickAction)
                    }
                }
            }
            23 -> {
                with(target as ZStoriesParentFragment) {
                    // Finishes the whole host activity rather than only this fragment; with no
                    // activity attached nothing happens.
                    activity?.finish()
                }
            }
            24 -> {
                val fragment = target as ZStoryFragmentType5
                // The fragment's storyData is passed to storyInteraction, and the click is dropped
                // when that listener is null.
                fragment.storyInteraction?.onStoryClicked(fragment.storyData)
            }
            25 -> {
                with(target as FeedbackActivity) {
                    // Uses the activity's own back handling rather than finishing it directly.
                    onBackPressed()
                }
            }
            26 -> {
                with(target as ChatMoleculeView) {
                    handleClick()
                }
            }
            27 -> {
                ExpandableBanner.handleClick(target as ExpandableBanner)
            }
            28 -> {
                // Code 28 forwards the snippet's data to its interaction; any code outside 0 to 28
                // reaches the final branch, which casts to SaveSharedAddressActivity and calls its
                // view model's close handler.
                with(target as TriviaTimerSnippetType1View) {
                    interaction?.onTriviaTimerSnippetType1Clicked(data)
                }
            }
            else -> {
                (target as SaveSharedAddressActivity).viewModel.onCloseButtonClicked()
            }
        }
    }
}
