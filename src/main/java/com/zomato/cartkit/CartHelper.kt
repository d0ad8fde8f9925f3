package com.zomato.cartkit

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/**
 * Helpers shared by the cart screens. The no-CVV flow (paying a saved card without its CVV) runs in
 * a fragment that the screen's child fragment manager holds in a container of the screen's layout
 * (R.id.no_cvv_flow_container); the screens post these calls to show that container.
 */
object CartHelper {

    /**
     * Shows the container [containerId] of [fragment]'s view when [fragmentManager] holds the
     * no-CVV flow in it; nothing happens while the fragment has no view or no flow was added.
     */
    @JvmStatic
    fun showFlow(fragment: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        if (fragmentManager.findFragmentById(containerId) == null) return
        fragment.view?.findViewById<View>(containerId)?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun attachNoCvvFlow(fragment: Fragment, fragmentManager: FragmentManager, containerId: Int) =
        showFlow(fragment, fragmentManager, containerId)

    @JvmStatic
    fun setupNoCvvFlow(fragment: Fragment, fragmentManager: FragmentManager, containerId: Int) =
        showFlow(fragment, fragmentManager, containerId)

    /**
     * Opens the no-CVV flow for [data] in the no_cvv_flow_container of [fragment]'s view (once:
     * a flow already held by [fragmentManager] stays); [callback] runs when the flow hands back its
     * result under the tag "NoCvvFragment".
     */
    @JvmStatic
    fun handleNoCvvDetails(fragment: Fragment, fragmentManager: FragmentManager, callback: () -> Unit, data: NoCvvDetailsData) {
        if (fragmentManager.findFragmentByTag(NO_CVV_TAG) != null) return
        if (fragment.view?.findViewById<View>(R.id.no_cvv_flow_container) == null) return
        fragmentManager.setFragmentResultListener(NO_CVV_TAG, fragment) { _, _ -> callback() }
        fragmentManager.beginTransaction()
            .add(R.id.no_cvv_flow_container, NoCvvFragment.newInstance(data), NO_CVV_TAG)
            .commitNow()
        showFlow(fragment, fragmentManager, R.id.no_cvv_flow_container)
    }

    /** Opens the no-CVV flow for [data] of the payment request [requestPaymentId]; nothing without a request. */
    @JvmStatic
    fun openNoCvvFlow(fragment: Fragment, fragmentManager: FragmentManager, requestPaymentId: String?, data: NoCvvDetailsData) {
        if (requestPaymentId == null) return
        handleNoCvvDetails(fragment, fragmentManager, {}, data)
    }

    private const val NO_CVV_TAG = "NoCvvFragment"

}
