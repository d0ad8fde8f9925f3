/*
 * A single Robolectric test of UserPreferenceRepoImpl.fetchPreferences against a stub server. It
 * presets the bottom-sheet flag to true and saves a location with city 99, then polls until the
 * shared UserPreferencesState reports that preferences were fetched. It finally expects the flag
 * to be false. The @After step resets the process-wide state this test changes.
 */
package com.library.zomato.ordering.preferences.data

import android.os.Looper
import com.google.gson.Gson
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.preferences.domain.UserPreferencesState
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserPreferenceRepoImplTest {

    /**
     * Each test instance starts its own stub server, which stop() closes.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
        // UserPreferencesState fields are set on the type itself, so they are shared across tests
        // and are put back to their starting values here.
        UserPreferencesState.arePreferencesFetched = false
        UserPreferencesState.shouldShowBottomSheet = false
        UserPreferencesState.sheetData = null
        // The location kit is process-wide: later tests start without a location.
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
    }

    @Test
    fun aCityTheAppDoesNotServeIsFetchedButNotAsked() {
        // Starting from true lets the final assert show that the fetch itself cleared the flag.
        UserPreferencesState.shouldShowBottomSheet = true
        LocationKitUtils.getInstance().locationManager.setSavedLocation(
            Gson().fromJson("{\"city_id\":99}", ZomatoLocation::class.java),
        )
        UserPreferenceRepoImpl(CommonsKitHelper.createService(PreferencesApiService::class.java)).fetchPreferences(null)
        val deadline = System.currentTimeMillis() + 10_000
        // Each round sleeps 20 ms for the network thread and then runs the main looper's pending
        // work. The loop gives up after ten seconds.
        while (!UserPreferencesState.arePreferencesFetched && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(UserPreferencesState.arePreferencesFetched)
        assertFalse(UserPreferencesState.shouldShowBottomSheet)
    }
}
