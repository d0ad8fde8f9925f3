package com.zomato.cartkit

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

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
}
