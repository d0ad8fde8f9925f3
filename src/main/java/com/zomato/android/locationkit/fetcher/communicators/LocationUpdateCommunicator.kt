package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Follows a location update the user started: it begins, ends with a picked location, or is
 * cancelled (registered with LocationPrefs' communicator manager).
 */
interface LocationUpdateCommunicator {
    fun onLocationUpdateStarted()

    fun onLocationSelected(zomatoLocation: ZomatoLocation)

    fun onLocationRequestCancelled()
}
