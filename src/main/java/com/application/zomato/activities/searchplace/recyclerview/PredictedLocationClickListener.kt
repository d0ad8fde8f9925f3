/*
 * On a tap, sends the row's location to the search view model through the adapter's listener.
 */
package com.application.zomato.activities.searchplace.recyclerview

import android.view.View
import com.application.zomato.activities.searchplace.SearchPlaceListenerImpl

/**
 * A tap on a predicted place picks its location.
 */
class PredictedLocationClickListener(
    private val adapter: SearchPlaceAdapter,
    private val viewModel: PredictedLocationItemVM,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A row without a location, or an adapter listener of another type, makes the tap do
        // nothing.
        val location = viewModel.location ?: return
        (adapter.listener as? SearchPlaceListenerImpl)?.viewModel?.onLocationPicked(location)
    }
}
