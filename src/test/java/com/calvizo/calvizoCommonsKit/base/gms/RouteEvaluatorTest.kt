/*
 * Checks that RouteEvaluator interpolates in a straight line: a fraction of 0.25 from (28, 77) to
 * (29, 79) gives 28 + 0.25·1 = 28.25 and 77 + 0.25·2 = 77.5.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.zomato.commons.ZLatLng
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteEvaluatorTest {

    @Test
    fun aPointAlongTheRouteLiesThatShareOfTheWayFromStartToEnd() {
        val point = RouteEvaluator().evaluate(0.25f, ZLatLng(28.0, 77.0), ZLatLng(29.0, 79.0)) as ZLatLng
        assertEquals(28.25, point.latitude, 1e-9)
        assertEquals(77.5, point.longitude, 1e-9)
    }
}
