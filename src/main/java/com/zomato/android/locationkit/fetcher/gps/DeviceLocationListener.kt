package com.zomato.android.locationkit.fetcher.gps

import android.location.Location

/**
 * Receives the result of one DeviceLocationFetcher run.
 */
interface DeviceLocationListener {
    fun onLocationFetched(location: Location)

    /**
     * No usable fix arrived in time; reason is the config's failure event name.
     */
    fun onLocationFetchFailed(reason: String)
}
