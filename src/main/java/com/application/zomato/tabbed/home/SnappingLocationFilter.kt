package com.application.zomato.tabbed.home

import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.gps.LocationFilter
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * Lets the home screen snap the app location to a device fix only when the fix is farther than
 * the config's distance (metres) from the app location; without an app location, or without a
 * distance in the config, every fix is taken.
 */
class SnappingLocationFilter(private val snappingConfig: ZomatoLocation.SnappingConfig) : LocationFilter {

    override fun shouldAccept(location: Location): Boolean {
        val distance = snappingConfig.distance ?: return true
        val current = LocationKitUtils.getCurrentLocation() ?: return true
        val lat = current.lat ?: return true
        val lon = current.lon ?: return true
        val result = FloatArray(1)
        Location.distanceBetween(lat, lon, location.latitude, location.longitude, result)
        return result[0] > distance
    }
}
