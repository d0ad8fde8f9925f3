/*
 * Routes each observed value to one of seven branches, chosen by the integer type given at
 * construction. Each branch casts target, and value where it is used, so a mismatched pairing
 * throws ClassCastException. Branches 0 and 2 and the default ignore the value and only run an
 * action: requesting location for the cart, clearing the chosen location and leaving the search
 * activity, or refreshing the wallet cart. The other branches pass the value on as a step number,
 * an alert, a list for an adapter, or a title string.
 */
package com.zomato.dining.zomatoPayV3.view

import androidx.lifecycle.Observer
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.ui.PaymentsTextUtils
import payments.zomato.wallet.ZWalletCartFragment

class ZomatoPayV3SecondaryObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Location is requested only while the fragment is added and its activity is
                // neither destroyed nor finishing. The cart view model is handed to
                // LocationKitUtils before the request, and the activity itself is passed as the
                // caller.
                with(target as ZomatoPayV3CartFragment) {
                    takeIf { isAdded }?.apply {
                        activity?.apply {
                            if (!isDestroyed && !isFinishing) {
                                LocationKitUtils.getInstance().setCartViewModel(viewModel)
                                LocationKitUtils.getInstance().requestLocation(this, false)
                            }
                        }
                    }
                }
            }
            1 -> {
                // A null step is ignored rather than passed to updateStep.
                value as Int?
                with(target as SaveAddressFragment) {
                    value?.let { updateStep(it) }
                }
            }
            2 -> {
                with(target as LocationSearchActivity) {
                    // The work is deferred through runWhenReady, and both location fields are
                    // cleared before setResultAndExit runs.
                    runWhenReady {
                        finalAddress = null
                        zStartPayLocation = null
                        setResultAndExit()
                    }
                }
            }
            3 -> {
                // The alert is passed to showAlert as it is, even when null.
                value as AlertData?
                FeedbackFragment.showAlert(target as FeedbackFragment, value)
            }
            4 -> {
                // The list is handed to the adapter unchanged; its element type is not known here.
                @Suppress("UNCHECKED_CAST")
                (target as MultipleEligibleAdapter).submitList(value as List<Nothing>?)
            }
            5 -> {
                // The string, null included, is set as the retry screen's title through
                // PaymentsTextUtils.
                value as String?
                with(target as RetryFragment) {
                    PaymentsTextUtils.setText(title, value, null)
                }
            }
            else -> {
                (target as ZWalletCartFragment).refreshCart()
            }
        }
    }
}
