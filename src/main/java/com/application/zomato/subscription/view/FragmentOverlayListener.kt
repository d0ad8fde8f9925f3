/*
 * Routes an overlay's retry click to a reload on the hosting fragment, chosen by the constructor's
 * type. A type of 0 calls a SubscriptionFragment's view model, 1 refreshes a
 * BaseMenuCustomizationFragment's view model, and any other value makes a
 * HomeListGenericHeaderFragment fetch its data. The fragment must match the class for its type, or
 * the cast throws.
 */
package com.application.zomato.subscription.view

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class FragmentOverlayListener(private val fragment: Fragment, private val type: Int) : BaseNitroOverlay.OverlayListener {
    override fun onRetryClicked(data: NitroOverlayData?) {
        when (type) {
            0 -> {
                val subscriptionFragment = fragment as SubscriptionFragment
                // If the view model is null, the retry click does nothing.
                subscriptionFragment.viewModel?.onErrorScreenRetryClicked()
            }
            1 -> {
                val menuFragment = fragment as BaseMenuCustomizationFragment
                val viewModel = menuFragment.getViewModel()
                viewModel?.refresh()
            }
            else -> {
                val headerFragment = fragment as HomeListGenericHeaderFragment

                // Passes null to fetchData; the clicked overlay data is not handed on.
                headerFragment.getHeaderViewModel()
                    .fetchData(null)
            }
        }
    }
}
