/*
 * Checks that LocationPreferences.fetchLocationDetails turns a picked coordinate into a served
 * location or an error, reporting through a callback that records into two fields. A test starts
 * the fetch, then polls the main looper until either field changes or ten seconds pass, and
 * asserts on what was recorded. A fresh stub server is started before each test and stopped after
 * it.
 */
package com.zomato.library.locations

import android.os.Looper
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationPreferencesTest {

    private lateinit var server: StubServer
    /**
     * Set by onLocationResolved; it stays null when the fetch fails or never answers.
     */
    private var resolved: ZomatoLocation? = null
    private var failed = false

    private val callback = object : LocationFetchCallback {
        override fun onLocationResolved(zomatoLocation: ZomatoLocation) {
            resolved = zomatoLocation
        }

        override fun onLocationError() {
            failed = true
        }
    }

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitForAnswer() {
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the shadowed main looper runs posted callbacks, and the 20 ms sleep lets
        // background work advance between passes.
        while (resolved == null && !failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun pickedAt(latitude: Double, longitude: Double) = ZomatoLocation().apply {
        entityLatitude = latitude
        entityLongitude = longitude
    }

    @Test
    fun aPickedSpotResolvesToTheServedLocationNearIt() {
        LocationPreferences.fetchLocationDetails(pickedAt(28.632, 77.217), callback, "search", false)
        waitForAnswer()

        // The request log is the failure message, so a missing answer shows what was asked of the
        // server.
        assertNotNull("requests: " + server.requests(), resolved)
        assertEquals("Connaught Place", resolved!!.entityTitle)
        assertEquals(1, resolved!!.cityId)
        assertEquals("Delhi NCR", resolved!!.city.name)
    }

    @Test
    fun aSpotNoCityServesIsReportedAsAnError() {
        // These coordinates are expected to get no served location, so the callback reports
        // onLocationError and resolved stays null.
        LocationPreferences.fetchLocationDetails(pickedAt(-33.86, 151.2), callback, "search", true)
        waitForAnswer()

        assertEquals(true, failed)
        assertEquals(null, resolved)
    }
}
