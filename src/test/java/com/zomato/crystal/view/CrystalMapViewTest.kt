/*
 * Checks that CrystalMapView hides its current-location button once it is tapped. It reaches the
 * button through the view's binding, with a plain Robolectric activity as the context.
 */
package com.zomato.crystal.view

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalMapViewTest {

    @Test
    fun theCurrentLocationButtonHidesOnceTapped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = CrystalMapView(activity)
        val button = mapView.binding.currentLocationButton
        // Made visible first, so the tap has something to change from VISIBLE to GONE.
        button.visibility = View.VISIBLE

        button.performClick()

        assertEquals(View.GONE, button.visibility)
    }
}
