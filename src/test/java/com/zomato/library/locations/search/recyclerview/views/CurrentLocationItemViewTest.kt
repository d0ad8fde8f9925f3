/*
 * Walks one CurrentLocationItemView through the states that setData picks from the device's
 * permissions and the row data. The states are: no permission, coarse permission only, fine
 * permission, and loading. Location services are switched on first, and permissions are granted
 * cumulatively between calls. Each setData call reads the current state again, so the same row
 * shows each stage.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrentLocationItemViewTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theRowAsksForWhatIsMissingBeforeOfferingTheCurrentLocation() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Held on for the whole test, so the permission grants are the only device change between
        // the setData calls.
        shadowOf(locationManager).setLocationEnabled(true)
        val row = CurrentLocationItemView(app, clickListener = View.OnClickListener { })

        // No location permission is granted yet, so the row asks for it and shows its
        // call-to-action button.
        row.setData(CurrentLocationItemDataV2(isSelected = true))
        assertEquals("Location permission not enabled", row.titleText.text.toString())
        assertEquals("Tap here to enable permission for a better experience", row.subtitleText.text.toString())
        assertEquals(View.VISIBLE, row.ctaButton.visibility)

        // Coarse permission alone is not enough; the row moves on to asking for precise location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        row.setData(CurrentLocationItemDataV2(isSelected = true))
        assertEquals("Precise location not enabled", row.titleText.text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With fine permission the row offers the current location: the accuracy snippet becomes
        // the subtitle and the next icon replaces the button.
        row.setData(CurrentLocationItemDataV2(isSelected = true, accuracySnippet = "Accurate to 12 m"))
        assertEquals("Use current location", row.titleText.text.toString())
        assertEquals("Accurate to 12 m", row.subtitleText.text.toString())
        assertEquals(View.GONE, row.ctaButton.visibility)
        assertEquals(View.VISIBLE, row.nextIcon.visibility)

        // isLoading overrides the permission-based title even though both permissions are granted,
        // and the subtitle is hidden.
        row.setData(CurrentLocationItemDataV2(isLoading = true))
        assertEquals("Detecting your location…", row.titleText.text.toString())
        assertEquals(View.GONE, row.subtitleText.visibility)
    }
}
