/*
 * Checks SnappingLocationFilter against a saved app location and a snapping config with distance
 * 500. A fix near the saved point is rejected and a far one is accepted. The saved location is set
 * on the location manager first, and the filter's result for each fix depends on its distance from
 * that point.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnappingLocationFilterTest {

    private fun fix(lat: Double, lon: Double) = Location("gps").apply {
        latitude = lat
        longitude = lon
    }

    @Test
    fun onlyAFixFartherThanTheConfigDistanceFromTheAppLocationIsSnappedTo() {
        val bandra = Gson().fromJson("{\"lat\":19.0596,\"lon\":72.8295}", ZomatoLocation::class.java)
        LocationKitUtils.getInstance().locationManager.setSavedLocation(bandra)
        val filter = SnappingLocationFilter(Gson().fromJson("{\"distance\":500}", ZomatoLocation.SnappingConfig::class.java))

        // 19.0616 - 19.0596 = 0.002 degrees of latitude, about 220 m, which is under 500, so
        // shouldAccept returns false.
        assertFalse(filter.shouldAccept(fix(19.0616, 72.8295))) // about 220 m north
        // 19.0596 - 18.9980 = 0.0616 degrees of latitude, roughly 7 km, which is well past 500, so
        // the fix is accepted.
        assertTrue(filter.shouldAccept(fix(18.9980, 72.8300))) // Lower Parel, about 7 km
    }
}
