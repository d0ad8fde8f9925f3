/*
 * Used with sortedWith on the user's locations. Each comparison reads the last saved position
 * again and ranks the two locations by straight-line distance from it.
 */
package com.zomato.library.locations.search.popular

import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * Orders user locations nearest first from the device position; without a known position the
 * order is kept.
 */
class SavedLocationsComparator(private val fetcher: UserSavedLocationsFetcherImpl) : Comparator<ZomatoLocation> {

    override fun compare(o1: ZomatoLocation, o2: ZomatoLocation): Int {
        // Returning 0 for every pair makes all locations equal, so the stable sort keeps the
        // server's order.
        if (!LocationKitUtils.LocationPrefs.isLocationAvailable()) return 0
        val here = LocationKitUtils.LocationPrefs.getLastLocation().coordinates
        return distance(here.latitude, here.longitude, o1).compareTo(distance(here.latitude, here.longitude, o2))
    }

    private fun distance(latitude: Double, longitude: Double, location: ZomatoLocation): Float {
        val results = FloatArray(1)
        Location.distanceBetween(latitude, longitude, location.entityLatitude, location.entityLongitude, results)
        return results[0]
    }
}
