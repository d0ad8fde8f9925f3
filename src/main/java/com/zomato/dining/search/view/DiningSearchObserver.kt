/*
 * One observer class serves several unrelated screens. The integer type chosen at construction
 * decides how target is cast and what the changed value means. Types 0 to 9 each map to one
 * screen: search filter badge, ZomatoPay cart snippets, address field enablement, location search
 * result, toast message, ADCB touch points, payment options loading, retry result, wallet top-up
 * instrument and bank transfer countdown. Any other type goes to the wallet cart overlay. Each
 * branch casts target with as, so target and type must match or a ClassCastException is thrown.
 */
package com.zomato.dining.search.view

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder2
import com.zomato.library.locations.search.model.AddAddressResult
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.lib.snippets.SnippetResponseData

import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.wallet.ZWalletCartFragment

// Shared observer; [type] selects which screen handles the observed value.
class DiningSearchObserver(private val target: Any?, private val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val fragment = target as DiningSearchV14Fragment
                // A null count is passed straight to setAppliedFiltersCount.
                val count = it as Int?
                fragment.searchBar?.setAppliedFiltersCount(count)
            }
            1 -> (target as ZomatoPayV3CartFragment).handleSnippetResponse(it as SnippetResponseData?)
            2 -> {
                val holder = target as AddressFieldViewHolder2
                // Null counts as disabled, so only an explicit true enables the field. The
                // disabled overlay view is visible exactly when the field is disabled.
                val enabled = (it as Boolean?) == true
                holder.setFieldEnabled(enabled)
                holder.fieldView.disabledView.visibility = if (!enabled) View.VISIBLE else View.GONE
            }
            3 -> {
                val activity = target as LocationSearchActivity
                val result = it as AddAddressResult
                KeyboardUtils.hideKeyboard(activity)
                val intent = Intent()
                val addressAction = result.addressAction
                // Extras are added only for the parts that are non-null, so the caller may get an
                // intent with neither extra. The keyboard is hidden first, and the activity always
                // closes with RESULT_OK.
                if (addressAction != null) {
                    intent.putExtra("extra_address_action", addressAction)
                }
                val addressModel = result.addressModel
                if (addressModel != null) {
                    intent.putExtra("extra_address_model", addressModel)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            4 -> {
                val fragment = target as LocationSearchFragment
                val message = it as String?
                if (message != null && fragment.isAdded) {
                    KeyboardUtils.hideKeyboard(fragment.activity)
                    fragment.context?.let { context ->
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            5 -> {
                val activity = target as ADCBTouchPointsActivity
                val touchPoints = it as Float?
                val map = HashMap<String, String>()
                // A null value becomes the string "null", since toString is defined on nullable
                // receivers. For example, 12.5f is stored as "12.5" under touchpoint inside
                // extra_eligibility_info.
                map["touchpoint"] = touchPoints.toString()
                val intent = Intent()
                intent.putExtra("extra_eligibility_info", map)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            6 -> {
                val fragment = target as PaymentOptionsFragment
                val loading = it as Boolean?
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    // The UI is touched only when the fragment is added and its activity is
                    // neither finishing nor destroyed. True shows the loading state and false
                    // shows the error state.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        if (loading!!) {
                            fragment.noContentView?.setLoadingState()
                        } else {
                            fragment.noContentView?.setErrorState(activity)
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as RetryV2BottomSheetFragment
                val intent = it as Intent?
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    // This uses the same attachment guard as type 6. The received intent, which
                    // may be null, is returned as the activity result with RESULT_OK.
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            8 -> {
                val activity = target as TopUpWalletActivity
                val instrument = it as PaymentInstrument?
                activity.selectedPaymentInstrument = instrument!!
            }
            9 -> {
                val frag = target as BankTransferVerificationFrag
                val text = it as SpannableString?
                frag.expiryTV.setText(text ?: "", TextView.BufferType.SPANNABLE)
                frag.fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).max =
                    frag.viewModel.countdown.getMaxProgress()
                frag.fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).progress =
                    frag.viewModel.countdown.getProgress()
            }
            else -> {
                val fragment = target as ZWalletCartFragment
                val data = it as NitroOverlayData
                (fragment.nitroOverlay as BaseNitroOverlay<NitroOverlayData>).setItem(data)
                // Any overlay type other than 0 hides the content container, and type 1 also
                // clears the adapter's data. For example, type 2 hides the content but keeps its
                // data, while type 0 leaves the content visible.
                if (data.overlayType != 0) {
                    fragment.contentContainer?.visibility = View.GONE
                }
                if (data.overlayType == 1) {
                    fragment.adapter?.clearData()
                }
            }
        }
    }
}
