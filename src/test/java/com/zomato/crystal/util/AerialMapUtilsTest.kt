/*
 * Checks that toPathData returns null unless both markers are given, and that it copies a null
 * coordinate into the path as 0.0. drawDashedLine returns null on an AerialMapUtils that has no
 * map.
 */
package com.zomato.crystal.util

import com.zomato.crystal.data.MarkerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AerialMapUtilsTest {

    @Test
    fun aPathNeedsBothMarkersAndAMissingCoordinateCountsAsZero() {
        // The rider's longitude is null, so the path's source must carry 0.0 for it.
        val rider = MarkerData(latitude = 12.97, longitude = null)
        val user = MarkerData(latitude = 12.93, longitude = 77.62)

        assertNull(AerialMapUtils.toPathData(rider, null))
        assertNull(AerialMapUtils.toPathData(null, user))

        // Source and destination keep the order of the arguments: the rider first, then the user.
        val path = AerialMapUtils.toPathData(rider, user)!!
        assertEquals(12.97, path.source!!.latitude!!, 0.0)
        assertEquals(0.0, path.source!!.longitude!!, 0.0)
        assertEquals(77.62, path.destination!!.longitude!!, 0.0)
        assertNull("nothing is drawn without a map", AerialMapUtils().drawDashedLine(path))
    }
}
