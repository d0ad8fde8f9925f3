package com.application.zomato.tabbed.home

import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationResultListener
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationListener
import com.zomato.android.locationkit.utils.LocationKit

/**
 * A device fix that passed the [snappingConfig] filter (far enough from the app location) makes
 * its listener (the home screen) detect the location again, so home snaps to where the user is. A failed fix
 * leaves the location as it is.
 */
class SnappingLocationListener(
    private val listener: LocationResultListener,
    private val snappingConfig: ZomatoLocation.SnappingConfig,
) : DeviceLocationListener {
    override fun onLocationFetched(location: Location) {
        LocationKit.getInstance().detectLocation(listener, false)
    }

    override fun onLocationFetchFailed(reason: String) = Unit
}
