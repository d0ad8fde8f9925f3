package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Told whenever the app location changes (registered with LocationKitManager).
 */
interface LocationChangeCommunicator {
    fun onLocationUpdated(zomatoLocation: ZomatoLocation)
}
