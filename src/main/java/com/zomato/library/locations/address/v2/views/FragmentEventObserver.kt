/*
 * Dispatches LiveData updates to several screens, chosen by type. The target is cast to the class
 * that type expects, so a target that does not match its type throws ClassCastException. Types 0
 * to 7 each have a fixed target class, and every other type falls through to UPI verification
 * handling. Some branches ignore the value and use the change only as a trigger.
 */
package com.zomato.library.locations.address.v2.views

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import com.application.zomato.R
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.ui.PaymentsTextUtils
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

// type selects which screen and LiveData this observer handles
class FragmentEventObserver(val target: Any?, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // For type 0 the value must be a non-null Int, because the cast is not nullable.
                val code = value as Int
                (target as SaveAddressFragment).handleCode(code)
            }
            1 -> {
                (target as LocationSearchActivity).runWhenReady {
                    val locationSearchFragment = target.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as? LocationSearchFragment
                    if (locationSearchFragment?.checkFragment() == true) {
                        locationSearchFragment.mViewModel.loadFirstPage()
                    }
                }
            }
            2 -> {
                val fragment = target as LocationSearchFragment
                // The state is forwarded only when the pair and its LoadState are non-null and the
                // fragment is added. The callback takes the state first and the Int second.
                val pair = value as Pair<Int, LoadState?>?
                if (pair != null) {
                    val loadState = pair.second
                    if (loadState != null && fragment.isAdded) {
                        fragment.callbackReference?.get()?.onLoadStateChanged(loadState, pair.first)
                    }
                }
            }
            3 -> (target as FeedbackFragment).activity?.finish()
            4 -> {
                val adapter = target as ListAdapter<Any?, *>
                val list = value as List<Any?>?
                if (list != null) {
                    // A null list is skipped, so the adapter keeps showing its previous list.
                    adapter.submitList(list)
                }
            }
            5 -> {
                val text = value as String?
                val fragment = target as MultipleEligibleFragment
                if (text != null) {
                    fragment.activity?.let {
                        // No toast is shown for null text, or when the activity is finishing or
                        // destroyed.
                        if (!(it.isDestroyed || it.isFinishing)) {
                            Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            6 -> PaymentsTextUtils.bindText((target as RetryFragment).subTitle, value as String?, null)
            7 -> {
                val hasAdded = value as Boolean?
                if (hasAdded == true) {
                    (target as TopUpWalletActivity).apply {
                        // The result is set before finish so the caller receives RESULT_OK; false
                        // or null does nothing.
                        setResult(Activity.RESULT_OK)
                        handleTopUpSuccess()
                        finish()
                    }
                }
            }
            else -> {
                val state = value as Int?
                when (state) {
                    0, 1 -> {
                        (target as UPIVerificationActivity).handleVerificationState()
                    }
                    2 -> {
                        (target as UPIVerificationActivity).findViewById<View>(R.id.renamedprogress_view).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
