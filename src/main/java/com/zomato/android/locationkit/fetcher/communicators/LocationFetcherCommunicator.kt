package com.zomato.android.locationkit.fetcher.communicators

import android.location.Location

/**
 * Receives the device position asked for with LocationKitUtils.requestLocation.
 */
interface LocationFetcherCommunicator {
    fun onDeviceLocationFetched(location: Location) {}

    fun onDeviceLocationFailed() {}
}
