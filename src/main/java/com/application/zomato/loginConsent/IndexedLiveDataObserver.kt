/*
 * An Observer for values of any type that, on each change, first evaluates one static reference
 * picked by a fixed index and then hands the value, unchanged, to the stored callback. The index
 * is set once in the constructor, so every call on one instance takes the same branch. The
 * branch's result is thrown away; only the evaluation matters. Nothing is kept between calls.
 */
package com.application.zomato.loginConsent

import androidx.lifecycle.Observer

import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.daldelia.quickdelivery.common.payments.QuickDeliveryPaymentsHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.trivia.cart.TriviaCartFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment

// Forwards every value to the callback; the static read per index only triggers that class's initialization.
class IndexedLiveDataObserver(
    val callback: (Any?) -> Unit,
    val index: Int
) : Observer<Any?> {
    /**
     * Runs on each emission the observer receives; data may be null, and null is passed through to
     * the callback like any other value.
     */
    override fun onChanged(data: Any?) {
        // The when is used as a statement, so its branches may yield different types or Unit.
        // Indexes 7, 11, 12 and 24 do nothing. Any index above 28 or below 0, such as 29 or -1,
        // falls to the else branch.
        when (index) {
            0 -> LoginConsentActivity.DEFAULT_FLAG
            1 -> HomeActivity.defaultTabIndex
            2 -> ChooseStationFragment.Companion
            3 -> Otp2FAFragment.Companion
            4 -> QuickDeliveryPaymentsHelper
            5 -> CrystalFragmentV2.Companion
            6 -> ProductListingFragment.Companion
            7 -> { /* no-op */ }
            8 -> DelightFlowFragment.Companion
            9 -> CartFragmentViewModel.DEFAULT_VALUE
            10 -> MenuFragmentViewModelImpl.DEFAULT_VALUE
            11 -> { /* no-op */ }
            12 -> { /* no-op */ }
            13 -> CartFullPageFragment.Companion
            14 -> ChangeCustomizationFragment.Companion
            15 -> MenuFragment.Companion
            16 -> AutoSuggestionTabsFragment.Companion
            17 -> GiftCardOrderSummaryFragment.Companion
            18 -> GenericFormBottomSheet.Companion
            19 -> GenericListingFragment.DEFAULT_INT
            20 -> CallbackActivity.Companion
            21 -> NewTicketActivity.Companion
            22 -> ItemSelectionV2Fragment.Companion
            // Written with its full package because a different CrystalFragmentV2, imported for
            // index 5, already takes the short name.
            23 -> com.zomato.crystal.view.CrystalFragmentV2.Companion
            24 -> { /* no-op */ }
            25 -> HCGamePlayFragment.Companion
            26 -> HCRoomFragment.Companion
            27 -> TriviaCartFragment.Companion
            28 -> LocationMapFragment.Companion
            else -> NewUserLocationFragment.Companion
        }
        // Called after the when, so if the reference chosen above throws, the callback is not
        // reached for that value.
        callback(data)
    }
}
