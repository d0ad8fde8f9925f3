package com.zomato.library.locations.search.model

import android.location.Location

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * Comparator to sort addresses based on their distance from the current location.
 */
class DistanceComparator<T>(private val helper: LocationSearchHelper) : Comparator<UserAddress> {
    /**
     * Orders addresses nearest-first from the location stored in LocationPrefs. The prefs are
     * re-read on every comparison, so they must not change during a sort.
     */
    override fun compare(o1: UserAddress, o2: UserAddress): Int {

        // Coordinates the distances are measured from
        val curLat = LocationKitUtils.LocationPrefs.latitude()
        val currLong = LocationKitUtils.LocationPrefs.longitude()

        // Coordinates of the addresses we are comparing
        val lat1 = o1.latitude
        val long1 = o1.longitude
        val lat2 = o2.latitude
        val long2 = o2.longitude

        // distanceBetween writes the distance in metres to index 0, and bearings to later slots
        // when the array is long enough.
        val results1 = FloatArray(3)
        Location.distanceBetween(curLat, currLong, lat1, long1, results1)

        val results2 = FloatArray(3)
        Location.distanceBetween(curLat, currLong, lat2, long2, results2)

        // Ascending Float compare: for 120 m vs 450 m it returns a negative value, so the nearer
        // address comes first.
        return results1[0].compareTo(results2[0])
    }
}
