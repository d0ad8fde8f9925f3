package com.zomato.cartkit

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/** Opens the no-CVV payment of a saved card in a container of the paying screen. */
object NoCvvFlowHelper {

    /** Puts the no-CVV page for [data] into [container] through [fragmentManager] and shows it over [fragment]'s page. */
    @JvmStatic
    fun showNoCvvFlow(fragment: Fragment, fragmentManager: FragmentManager, container: View, data: NoCvvDetailsData) {
        fragmentManager.beginTransaction()
            .replace(container.id, NoCvvFragment.newInstance(data))
            .commitNow()
        CartHelper.showFlow(fragment, fragmentManager, container.id)
    }
}
