/*
 * A generic variant of the same pattern: each value of type T passes first through one
 * index-selected static reference, then straight to the callback with its type kept. Its index
 * table is its own. For example, index 2 reads HomeActivity.defaultTabIndex here but
 * ChooseStationFragment.Companion in the untyped observer, so an index cannot be moved between the
 * two.
 */
package com.application.zomato.loginConsent

import androidx.lifecycle.Observer

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.daldelia.quickdelivery.common.payments.QuickDeliveryPaymentsHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment

import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.wallet.ZWalletCartFragment

// Forwards every value to the callback; the static read per index only triggers that class's initialization.
class IndexedLiveDataObserverV2<T>(
    val callback: (T) -> Unit,
    val index: Int
) : Observer<T> {
    /**
     * Whether data can be null depends on the type argument given for T; the value is not checked
     * or converted.
     */
    override fun onChanged(data: T) {
        // Indexes 8, 11, 12, 16, 22 and 28 do nothing. Any value outside 0 to 28, for example 30
        // or -1, takes the else branch, which reads ZWalletCartFragment.Companion.
        when (index) {
            0 -> LoginConsentActivity.DEFAULT_FLAG
            1 -> ResMenuCartActivity.Companion
            2 -> HomeActivity.defaultTabIndex
            3 -> ChooseStationFragment.Companion
            4 -> Otp2FAFragment.Companion
            5 -> QuickDeliveryPaymentsHelper
            // This CrystalFragmentV2 is the quick delivery one from the imports; the crystal
            // package's class of the same name is not referenced in this table.
            6 -> CrystalFragmentV2.Companion
            7 -> OrderDetailsFragment.Companion
            8 -> { /* no-op */ }
            9 -> DelightFlowFragment.Companion
            10 -> MenuFragmentViewModelImpl.DEFAULT_VALUE
            11 -> { /* no-op */ }
            12 -> { /* no-op */ }
            13 -> CartFullPageFragment.Companion
            14 -> MenuFragment.Companion
            15 -> MenuSearchFragment.Companion
            16 -> { /* no-op */ }
            17 -> GenericFormBottomSheet.Companion
            18 -> GenericCartFragment.Companion
            19 -> CallbackActivity.Companion
            20 -> NewTicketActivity.Companion
            21 -> ChatMainWindowFragment.Companion
            22 -> { /* no-op */ }
            23 -> HCGamePlayFragment.Companion
            24 -> HCRoomFragment.Companion
            25 -> NewUserLocationFragment.Companion
            26 -> WriteReviewFragment.Companion
            27 -> ADCBTouchPointsViewModel.DEFAULT_STRING
            28 -> { /* no-op */ }
            else -> ZWalletCartFragment.Companion
        }
        // Reached only when the branch above completes without throwing, so an exception there
        // skips delivery of this value.
        callback(data)
    }
}
