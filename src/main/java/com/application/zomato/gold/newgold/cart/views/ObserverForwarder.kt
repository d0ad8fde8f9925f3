/*
 * Adapts one untyped callback into a LiveData Observer, so a single class can serve many screens,
 * each of which picks a branch by an integer code. When a value arrives, onChanged selects the
 * branch for kind and reads one static or companion member of the class tied to that code. It then
 * passes the value unchanged to callback. Instances share no state and keep nothing between calls,
 * so each delivery runs the same switch again.
 */
package com.application.zomato.gold.newgold.cart.views

import androidx.lifecycle.Observer
import com.application.zomato.loginConsent.LoginConsentActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.daldelia.quickdelivery.common.payments.QuickDeliveryPaymentsHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingFragment
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment

/**
 * kind is fixed at construction, so an instance takes the same branch for every value it receives.
 * Because callback is typed (Any?) -> Unit, T is not checked again, and a null value is forwarded
 * as null.
 */
class ObserverForwarder<T>(
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val kind: Int
) : Observer<T> {

    // Each branch touches the owning screen's static holder before forwarding the value.
    override fun onChanged(t: T) {
        // Only the codes 0 through 28 are matched explicitly, and any other Int, including
        // negatives, lands in the else branch. For example, kind 5 receiving the value "x" first
        // reads ZPLMatchFragment.Companion and then calls callback("x").
        when (kind) {
            0 -> {
                // On the JVM, the first read of a class's static member or companion field
                // triggers that class's initialization. The first value on this path can therefore
                // run the GoldCartFragment static initializers before the callback fires.
                val launcher = GoldCartFragment.Launcher
                // In every branch the callback runs after the read, so if the read throws during
                // class initialization, the callback is not reached.
                callback.invoke(t)
            }
            1 -> {
                val loginConsentActivityDefaultFlag = LoginConsentActivity.DEFAULT_FLAG
                callback.invoke(t)
            }
            2 -> {
                val homeActivityDefaultInt = HomeActivity.DEFAULT_INT
                callback.invoke(t)
            }
            3 -> {
                val companion2 = Otp2FAFragment.Companion
                callback.invoke(t)
            }
            4 -> {
                val companion3 = ZFEOnboardingFragment.Companion
                callback.invoke(t)
            }
            5 -> {
                val companion4 = ZPLMatchFragment.Companion
                callback.invoke(t)
            }
            6 -> {
                // Naming QuickDeliveryPaymentsHelper alone yields its object or companion instance
                // in Kotlin, rather than a member of it as in the DEFAULT_INT branches.
                val paymentsHelper = QuickDeliveryPaymentsHelper
                callback.invoke(t)
            }
            7 -> {
                // This is the quick delivery CrystalFragmentV2 from the imports. Kind 23 reads a
                // different class with the same simple name, so the two codes are not
                // interchangeable.
                val companion5 = CrystalFragmentV2.Companion
                callback.invoke(t)
            }
            8 -> {
                val giftingMessageBottomSheetDefaultInt = GiftingMessageBottomSheet.DEFAULT_INT
                callback.invoke(t)
            }
            9 -> {
                val companion6 = ProductListingFragment.Companion
                callback.invoke(t)
            }
            10 -> {
                val tipsCartBottomSheetDefaultInt = TipsCartBottomSheet.DEFAULT_INT
                callback.invoke(t)
            }
            11 -> {
                // Unlike most branches, this one reads a companion named HomeListFragmentCompanion
                // rather than Companion, so renaming that companion must be mirrored here.
                val homeListFragmentCompanion = HomeListFragment.HomeListFragmentCompanion
                callback.invoke(t)
            }
            12 -> {
                val companion7 = DelightFlowFragment.Companion
                callback.invoke(t)
            }
            13 -> {
                val cartFragmentViewModelDefaultValue = CartFragmentViewModel.DEFAULT_VALUE
                callback.invoke(t)
            }
            14 -> {
                val menuFragmentViewModelImplDefaultValue = MenuFragmentViewModelImpl.DEFAULT_VALUE
                callback.invoke(t)
            }
            15 -> {
                // This branch also reads a named companion, SpecialInstructionsCompanion, and the
                // same rename concern applies.
                val specialInstructionsCompanion = SpecialInstructionsBottomSheetV2.SpecialInstructionsCompanion
                callback.invoke(t)
            }
            16 -> {
                val pOCFragmentCompanion = POCFragment.POCFragmentCompanion
                callback.invoke(t)
            }
            17 -> {
                val companion9 = AutoSuggestionV14Fragment.Companion
                callback.invoke(t)
            }
            18 -> {
                val companion10 = GiftCardCustomisationFragment.Companion
                callback.invoke(t)
            }
            19 -> {
                val companion11 = GenericFormBottomSheet.Companion
                callback.invoke(t)
            }
            20 -> {
                val genericListingFragmentDefaultInt = GenericListingFragment.DEFAULT_INT
                callback.invoke(t)
            }
            21 -> {
                val companion12 = NewTicketActivity.Companion
                callback.invoke(t)
            }
            22 -> {
                val companion13 = ItemSelectionV2Fragment.Companion
                callback.invoke(t)
            }
            23 -> {
                // This class is fully qualified because the simple name CrystalFragmentV2 already
                // refers to the imported quick delivery class that kind 7 uses.
                val companion14 = com.zomato.crystal.view.CrystalFragmentV2.Companion
                callback.invoke(t)
            }
            24 -> {
                val companion15 = DiningSearchV14Fragment.Companion
                callback.invoke(t)
            }
            25 -> {
                val companion16 = ZomatoPayV3CartFragment.Companion
                callback.invoke(t)
            }
            26 -> {
                val hCGamePlayCompanion = HCGamePlayFragment.Companion
                callback.invoke(t)
            }
            27 -> {
                val companion17 = HCLobbyFragment.Companion
                callback.invoke(t)
            }
            28 -> {
                val companion18 = HCRoomFragment.Companion
                callback.invoke(t)
            }
            else -> {
                // As the fallback, this branch receives every kind outside 0 to 28, so an
                // out-of-range code still delivers its value after touching TriviaLobbyFragment's
                // companion.
                val companion19 = TriviaLobbyFragment.Companion
                callback.invoke(t)
            }
        }
    }
}
