/*
 * Observer shared by two owners, selected by handlerId. Id 0 treats the owner as
 * LocationSearchActivity and defers addObservers through runWhenReady. Any other id treats it as
 * LocationSearchFragment and handles a current-location click pair. A mismatched id and owner
 * throws ClassCastException.
 */
package com.zomato.library.locations.search.ui

import androidx.lifecycle.Observer
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.android.utils.ViewUtils

internal class LocationSearchResultObserver(private val owner: Any, private val handlerId: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (handlerId) {
            0 -> {
                val activity = owner as LocationSearchActivity
                activity.runWhenReady { activity.addObservers() }
            }

            else -> {
                val fragment = owner as LocationSearchFragment
                val pair = value as Pair<*, *>?
                LocationTrackerImpl.trackEvent("location_search_show_current_location")
                if (pair != null && fragment.isAdded) {
                    // A non-null first element opens confirm location with it as the InitModel; a
                    // null first element asks the location handler to fetch the current location
                    // instead.
                    if (pair.first != null) {
                        fragment.listenerRef?.get()?.openConfirmLocation(pair.first!! as ConfirmLocationFragment.InitModel)
                    } else {
                        fragment.listenerRef?.get()?.getLocationHandler()?.fetchCurrentLocation()
                    }
                    // After navigation or fetching starts, the fragment's own click handling runs
                    // 200 ms later with the same pair, posted on the binding's root view.
                    ViewUtils.getRoot(fragment.binding)
                        .postDelayed({ fragment.handleCurrentLocationClick(pair) }, 200L)
                }
            }
        }
    }
}
