/*
 * Opens the location search screen with fine-location permission granted and a fixed last device
 * location, then checks the list of the user's saved locations fetched from a stub server. The
 * server is held in the companion, so it starts once per class and stops after the last test. Each
 * test instance records the server's request count when it is built, so requests() shows only what
 * this test sent. @Before resets the location manager's live value, grants the permission and sets
 * the device location; @After destroys the activity and clears that location. idleUntil pumps the
 * main looper until a condition holds or ten seconds pass.
 */
package com.zomato.library.locations.search.ui

import android.Manifest
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationSearchUserLocationsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * JUnit builds a fresh instance for every test, so this count marks where this test's requests
     * begin in the shared server's log.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<ConsumerLocationSearchActivity>? = null

    @Before
    fun deviceInBandra() {
        // The location manager is reached through getInstance and so outlives a single test; this
        // clears any live value left behind by an earlier test.
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // These coordinates are the lat and lon that the user_locations and search requests below
        // are expected to carry.
        LocationKitUtils.getInstance().locationManager.lastDeviceLocation = Location("gps").apply {
            latitude = 19.0596
            longitude = 72.8295
        }
    }

    @After
    fun stop() {
        controller?.destroy()
        // Cleared because the singleton would otherwise carry this location into the next test
        // class.
        LocationKitUtils.getInstance().locationManager.lastDeviceLocation = null
    }

    private fun requests() = server.requests().drop(firstRequest)

    /**
     * Advances looper time in 100 ms steps with a 20 ms real sleep between them, so that replies
     * arriving on other threads can land. It stops as soon as done() is true or after 10,000 ms,
     * and it does not fail on timeout, leaving the caller's assertions to report. The final idle()
     * runs anything the last step posted.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSearchListOpensWithTheUsersLocationsNearestTheDeviceFirstAndKeepsThemForNextTime() {
        // The GOOUT_MAPS source with the revamp enabled selects the screen variant this test
        // drives.
        val config = LocationSearchActivityStarterConfig(locationSearchSource = LocationSearchSource.GOOUT_MAPS, enableRevamp = true)
        val screen = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, ConsumerLocationSearchActivity.createIntent(app, config))
            .also { controller = it }.setup().get()
        // Runs the tasks posted during setup before the search list is opened.
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm step opens the search list through the screen (ConfirmLocationFragment.openSearch).
        screen.showConfig(screen.model.config)
        // The prefix includes the lat and lon set in @Before, so a request sent without them would
        // only time out here.
        idleUntil { requests().any { it.startsWith("GET v2/user_address/user_locations?lat=19.0596&lon=72.8295") } }
        // Five rounds of a 50 ms sleep and 100 ms of looper time let the reply be parsed and bound
        // after the request is first seen.
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // If the tag names a fragment of another type, the cast throws rather than returning null.
        val list = screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as LocationSearchFragment
        val rows = list.binding.recyclerView
        // The rows are measured and laid out by hand. A 1080 by 4000 area leaves room for all
        // three expected rows to be bound as children.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        val shown = (0 until rows.childCount).flatMap { texts(rows.getChildAt(it)) }
        // indexOf gives -1 for a missing name. For example, positions [2, 5, 8] pass both checks,
        // while [5, 2, 8] passes the first and fails the ordering check.
        val places = listOf("Bandra West", "Lower Parel", "Hauz Khas").map { shown.indexOf(it) }
        assertTrue(shown.toString(), places.all { it >= 0 })
        assertEquals(shown.toString(), places.sorted(), places)
        // The fetched locations must also be stored in preferences under this key, so a later
        // opening can use them.
        assertTrue(BasePreferencesManager.getString("CACHED_USER_LOCATIONS", null).orEmpty().contains("Bandra West"))
        assertEquals(app.getString(R.string.location_search_hint), list.binding.searchBar.editText.hint?.toString())

        // A typed search asks for the places nearest the device first.
        list.binding.searchBar.editText.setText("hauz")
        // The wait matches only the query prefix; the next line compares the whole request, so
        // extra or reordered parameters fail there.
        idleUntil { requests().any { it.startsWith("GET v2/location/search?q=hauz") } }
        assertTrue(requests().toString(), requests().contains("GET v2/location/search?q=hauz&lat=19.0596&lon=72.8295"))
    }

    /**
     * Depth-first walk that returns each TextView's text in child order. Views that are neither
     * TextViews nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
