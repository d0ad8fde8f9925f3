/*
 * Adapts a plain one-argument callback to the androidx Observer interface. An integer selector
 * chosen at construction decides which class's static member is read before each delivery.
 * onChanged looks up the selector in a when, performs that read, then invokes callback once with
 * the observed value unchanged, null included. No state is kept between calls or shared between
 * instances.
 */
package com.application.zomato.language.sideProfile

import androidx.lifecycle.Observer

import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoriesViewModel
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * callback receives every value the observer is notified of. selector is a val and is never
 * checked against a range, so any Int is accepted and one instance always takes the same branch.
 */
class IndexedObserverFirst(  val callback: Function1<Any?, Unit>,  val selector: Int)
    : Observer<Any?> {

    // Each selector stands for one owning class; the static read keeps that class initialized
    // before the value is forwarded to the callback.
    override fun onChanged(value: Any?) {
        // Selectors 0 through 28 have their own branches, and any other value, such as 29 or -1,
        // falls to else. Every branch ends in the same callback call, so branches differ only in
        // the static read before it. An exception thrown by callback propagates to whoever
        // dispatched the change.
        when (selector) {
            0 -> {
                // ChooseLanguageActivity has no import because it resolves from this same package.
                ChooseLanguageActivity.Companion
                callback(value)
            }
            1 -> {
                CropImageFragment.Companion
                callback(value)
            }
            2 -> {
                // Some branches read an INIT_STATE field or a TAG instead of a Companion object.
                // Either access is a static read on the owning class, and on the JVM the class
                // initializer runs only on the first such access, so later notifications pay
                // nothing extra.
                DrawerFragment.INIT_STATE
                callback(value)
            }
            3 -> {
                ProfileFragment.Companion
                callback(value)
            }
            4 -> {
                ZFEOnboardingFragment.Companion
                callback(value)
            }
            5 -> {
                ZPLMatchFragment.Companion
                callback(value)
            }
            6 -> {
                // Selectors 6, 8, 9, 10, 16, 17 and 19 forward the value directly, with no class
                // read beforehand.
                callback(value)
            }
            7 -> {
                CalvizoPrintLandingPageFragment.INIT_STATE
                callback(value)
            }
            8 -> {
                callback(value)
            }
            9 -> {
                callback(value)
            }
            10 -> {
                callback(value)
            }
            11 -> {
                MenuTabFragment.Companion
                callback(value)
            }
            12 -> {
                OfferItemSelectionSheetFragment.Companion
                callback(value)
            }
            13 -> {
                PromoFragmentV2.Companion
                callback(value)
            }
            14 -> {
                UserPreferenceBottomSheetFragment.Companion
                callback(value)
            }
            15 -> {
                SearchV14Fragment.Companion
                callback(value)
            }
            16 -> {
                callback(value)
            }
            17 -> {
                callback(value)
            }
            18 -> {
                BaseGenericFormActivity.TAG
                callback(value)
            }
            19 -> {
                callback(value)
            }
            20 -> {
                DetailedScratchCardActivity.Companion
                callback(value)
            }
            21 -> {
                DetailedScratchCardActivityV2.Companion
                callback(value)
            }
            22 -> {
                ZStoriesViewModel.INIT_STATE
                callback(value)
            }
            23 -> {
                GenericOfferWallFragment.Companion
                callback(value)
            }
            24 -> {
                GenericCartFragment.Companion
                callback(value)
            }
            25 -> {
                FeedbackActivity.Companion
                callback(value)
            }
            26 -> {
                ChatMainWindowFragment.Companion
                callback(value)
            }
            27 -> {
                ChatSDKMainActivityVM.INIT_STATE
                callback(value)
            }
            28 -> {
                CrystalBottomSheetFragmentV2.INIT_STATE
                callback(value)
            }
            else -> {
                // Reached for selector 29 and for every out-of-range value, negatives included, so
                // an unexpected selector still delivers the value after reading
                // CrystalFragmentV2's Companion.
                CrystalFragmentV2.Companion
                callback(value)
            }
        }
    }
}
