/*
 * Checks the device location fetcher against Robolectric's shadow LocationManager, with location
 * and the GPS provider turned on before each test. A listener stores the fix or the failure reason
 * it receives, and the completion lambda counts its calls in completed. One test starts the
 * fetcher, feeds it a fresh fix and expects that fix delivered with one completion. The other test
 * sets a fix with time 0 before starting, adds a validator that rejects fixes 60 seconds old or
 * older, and advances the looper 11 seconds. It expects no fix, the configured failure reason and
 * one completion.
 */
package com.zomato.android.locationkit.fetcher.gps

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceLocationFetcherTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * These start empty for each test because JUnit makes a new instance per test.
     */
    private var fetched: Location? = null
    private var failure: String? = null
    private var completed = 0

    private val listener = object : DeviceLocationListener {
        override fun onLocationFetched(location: Location) {
            fetched = location
        }

        override fun onLocationFetchFailed(reason: String) {
            failure = reason
        }
    }

    @Before
    fun setUp() {
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Builds a GPS fix with the given coordinates and time and an accuracy of 20.
     */
    private fun fix(latitude: Double, longitude: Double, time: Long): Location =
        Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            this.time = time
            accuracy = 20f
        }

    /**
     * The last argument is the reason the second test expects the listener to receive when no fix
     * is accepted.
     */
    private fun config(vararg validators: LocationValidator) =
        LocationRequestConfig(5, 10000L, 100, 1, null, validators.toList(), "locationNotFetchedFromSystem")

    @Test
    fun theFixTheDeviceReportsReachesTheListenerOnce() {
        DeviceLocationFetcher(app, config(), listener) { completed++ }.start()
        // The fix is stamped with the current time, so it would pass an age check.
        shadowOf(locationManager).simulateLocation(fix(28.6139, 77.2090, System.currentTimeMillis()))
        shadowOf(Looper.getMainLooper()).idle()

        // Compared with a 1e-6 tolerance because latitude is a double.
        assertEquals(28.6139, fetched!!.latitude, 1e-6)
        assertEquals(1, completed)
        assertNull(failure)
    }

    @Test
    fun aFixTheValidatorsRejectIsNotUsedAndTheFetchTimesOut() {
        val tooOld = object : LocationValidator {
            // A fix is valid only if it is less than 60,000 ms old. A fix with time 0 is far older
            // than that by the current clock, so it is rejected.
            override fun isValid(location: Location) = System.currentTimeMillis() - location.time < 60_000L
        }
        // Simulated before start, so this stale fix is already the manager's latest location when
        // the fetcher begins.
        shadowOf(locationManager).simulateLocation(fix(12.9716, 77.5946, 0L))
        DeviceLocationFetcher(app, config(tooOld), listener) { completed++ }.start()
        // Eleven seconds of fake time pass without an accepted fix, so the fetcher gives up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))

        assertNull(fetched)
        assertEquals("locationNotFetchedFromSystem", failure)
        // The completion runs once on failure too, not only on success.
        assertTrue(completed == 1)
    }
}
