/*
 * Wraps a one-argument callback as an androidx Observer, with a selector fixed at construction
 * that chooses which class's static member is read before each value is passed on. onChanged
 * branches on selector, performs at most one such read, then calls callback once with the value as
 * received, null included. The branch table differs from IndexedObserverFirst's, so the same
 * selector number can name a different class here, and the two are not interchangeable for a given
 * selector.
 */
package com.application.zomato.language.sideProfile

import androidx.lifecycle.Observer

import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderHistoryFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment

/**
 * selector is a val, so every notification to one instance takes the same branch. Values outside 0
 * to 28 are not rejected and go to else.
 */
class IndexedObserverSecond(
        val callback: Function1<Any?, Unit>,
        val selector: Int)
    : Observer<Any?> {

    // Each selector stands for one owning class; the static read keeps that class initialized
    // before the value is forwarded to the callback.
    override fun onChanged(value: Any?) {
        // Example: selector 2 reads CropImageFragment.Companion here, whereas in
        // IndexedObserverFirst selector 2 reads DrawerFragment.INIT_STATE, which this class
        // reaches at selector 4.
        when (selector) {
            0 -> {
                ChooseLanguageActivity.Companion
                callback(value)
            }
            1 -> {
                // Selectors 1, 8, 9, 11, 14, 15, 16, 21, 24 and 26 forward the value directly,
                // without reading any class first.
                callback(value)
            }
            2 -> {
                CropImageFragment.Companion
                callback(value)
            }
            3 -> {
                SubscriptionFragment.Companion
                callback(value)
            }
            4 -> {
                DrawerFragment.INIT_STATE
                callback(value)
            }
            5 -> {
                ProfileFragment.Companion
                callback(value)
            }
            6 -> {
                ZFEOnboardingFragment.Companion
                callback(value)
            }
            7 -> {
                ZPLMatchFragment.Companion
                callback(value)
            }
            8 -> {
                callback(value)
            }
            9 -> {
                callback(value)
            }
            10 -> {
                GiftingFragment.Companion
                callback(value)
            }
            11 -> {
                callback(value)
            }
            12 -> {
                LeaderBoardFragment.Companion
                callback(value)
            }
            13 -> {
                // Here the read targets a view model's INIT_STATE rather than a fragment's
                // Companion. It is still a static access, so that class's initializer runs only on
                // the first one.
                MenuTabFragmentViewModelImpl.INIT_STATE
                callback(value)
            }
            14 -> {
                callback(value)
            }
            15 -> {
                callback(value)
            }
            16 -> {
                callback(value)
            }
            17 -> {
                MenuTabFragment.Companion
                callback(value)
            }
            18 -> {
                PromoFragmentV2.Companion
                callback(value)
            }
            19 -> {
                UserPreferenceBottomSheetFragment.Companion
                callback(value)
            }
            20 -> {
                SearchV14Fragment.Companion
                callback(value)
            }
            21 -> {
                callback(value)
            }
            22 -> {
                GiftCardOrderHistoryFragment.Companion
                callback(value)
            }
            23 -> {
                GiftCartFragment.Companion
                callback(value)
            }
            24 -> {
                callback(value)
            }
            25 -> {
                // TAG is read only for the effect of touching BaseGenericFormActivity, and its
                // value is discarded.
                BaseGenericFormActivity.TAG
                callback(value)
            }
            26 -> {
                callback(value)
            }
            27 -> {
                DetailedScratchCardActivity.Companion
                callback(value)
            }
            28 -> {
                DetailedScratchCardActivityV2.Companion
                callback(value)
            }
            else -> {
                // Covers 29 and every other unlisted selector, negatives included, reading
                // GenericOfferWallFragment's Companion before delivering the value.
                GenericOfferWallFragment.Companion
                callback(value)
            }
        }
    }
}
