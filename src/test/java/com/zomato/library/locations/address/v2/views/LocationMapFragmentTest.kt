/*
 * Tests the map step of location picking: LocationMapFragment reports where its camera rests, and
 * ConfirmLocationFragment looks that point up on a stub server and shows the result. The tests
 * move the camera by calling onCameraIdle or the view model's moveCamera directly, then poll the
 * main looper until the confirm repo's load state becomes LOADED or FAILED. Device position comes
 * from the location manager's lastDeviceLocation or from AppTestKit, and each test that sets it
 * clears it in a finally block, so a failed assertion does not leave a position behind for later
 * tests. setUp forgets any stored location before starting the server.
 */
package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationMapFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        AppTestKit.forgetLocation()
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun thePinDroppedOnTheMapIsLookedUpAndShownInTheConfirmStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragments are added to this container by its id, so the container needs the
        // fragment_container id and must be the content view before the transaction runs.
        val container = FrameLayout(activity).apply { id = R.id.fragment_container }
        activity.setContentView(container)
        // The init model is passed as a serializable argument under the init_model key.
        val confirm = ConfirmLocationFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "init_model",
                    ConfirmLocationFragment.InitModel(LocationSearchActivityStarterConfig(), false, null, null),
                )
            }
        }
        val map = LocationMapFragment()
        // Both fragments are added in one synchronous commit, so each exists with its view before
        // the camera event arrives.
        activity.supportFragmentManager.beginTransaction()
            .add(container.id, map, "LocationMapFragment")
            .add(container.id, confirm, "ConfirmLocationFragmentV2")
            .commitNow()

        // Simulates the camera settling on the pin; the confirm step is expected to request
        // v2/location/current with these coordinates.
        map.onCameraIdle(ZLatLng(28.5494, 77.2001))
        val deadline = System.currentTimeMillis() + 10_000
        while (confirm.viewmodel.repo.loadStateLive.value != LoadState.LOADED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET v2/location/current?lat=28.5494&lon=77.2001") })
        assertEquals("Hauz Khas", confirm.viewmodel.repo.currentLocation()?.entityTitle)
        // The centre text shows each coordinate to five decimal places, so 28.5494 reads as
        // 28.54940.
        assertEquals("28.54940, 77.20010", map.binding.mapCenterText.text.toString())
        val list = confirm.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The first row of the confirm list is the location header, bound to the looked-up title.
        val header = list.getChildAt(0) as LocationHeaderView
        assertEquals("Hauz Khas", header.findViewById<ZTextView>(R.id.title).text.toString())

        // Moved where nothing is served, the pin no longer confirms the place picked before.
        map.onCameraIdle(ZLatLng(10.0, 70.0))
        // A separate deadline gives the wait for FAILED its own ten seconds.
        val failedBy = System.currentTimeMillis() + 10_000
        while (confirm.viewmodel.repo.loadStateLive.value != LoadState.FAILED && System.currentTimeMillis() < failedBy) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(LoadState.FAILED, confirm.viewmodel.repo.loadStateLive.value)
        assertNull(confirm.viewmodel.repo.currentLocation())
    }

    /** The current-location button (MultiActionClickListener kind 26) moves the map to the known device position. */
    @Test
    fun theCurrentLocationButtonCentresTheMapOnTheDevicePosition() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // With fine location granted and a last device location stored, the button is expected to
        // centre the map on that stored position.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = com.zomato.android.locationkit.utils.LocationKitUtils.getInstance().locationManager
        manager.lastDeviceLocation = android.location.Location("gps").apply { latitude = 19.0596; longitude = 72.8295 }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val map = LocationMapFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()

            map.binding.currentLocationButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // The map is centred on the stored position, with 19.0596 shown as 19.05960.
            assertEquals("19.05960, 72.82950", map.binding.mapCenterText.text.toString())

            // The top block (title, search bar) keeps its padding below the status bar's inset.
            val top = map.binding.mapTitle.parent as android.view.View
            // A status bar inset of 63 pixels is dispatched to the fragment's root view; the top
            // block's padding must then equal the side spacing plus 63.
            map.requireView().dispatchApplyWindowInsets(
                androidx.core.view.WindowInsetsCompat.Builder()
                    .setInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars(), androidx.core.graphics.Insets.of(0, 63, 0, 0))
                    .build().toWindowInsets(),
            )
            assertEquals(activity.resources.getDimensionPixelSize(R.dimen.location_page_side_spacing) + 63, top.paddingTop)
        } finally {
            // Cleared in finally because the location manager comes from the shared
            // LocationKitUtils instance and would otherwise keep the position for later tests.
            manager.lastDeviceLocation = null
        }
    }

    /** With the permission but no known position, the confirm step fetches one and the button centres the map there. */
    @Test
    fun withNoKnownPositionTheCurrentLocationButtonFetchesOneAndCentresTheMapOnIt() {
        // Unlike the previous test, the permission and position are supplied through AppTestKit
        // instead of by writing lastDeviceLocation.
        AppTestKit.grantLocation()
        AppTestKit.fixAt(19.0596, 72.8295)
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val confirm = ConfirmLocationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", ConfirmLocationFragment.InitModel(LocationSearchActivityStarterConfig(), false, null, null))
                }
            }
            val map = LocationMapFragment()
            // Both fragments go into android.R.id.content in one commit, with the confirm step
            // added last.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, map, "LocationMapFragment")
                .add(android.R.id.content, confirm, "ConfirmLocationFragmentV2")
                .commitNow()

            map.binding.currentLocationButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("19.05960, 72.82950", map.binding.mapCenterText.text.toString())
        } finally {
            // The position is reset in finally whether or not the assertion passed.
            com.zomato.android.locationkit.utils.LocationKitUtils.getInstance().locationManager.lastDeviceLocation = null
        }
    }

    /** The confirm step's retry (its no-content view's button: SwitchingClickListener kind 19) looks the centre up again. */
    @Test
    fun theConfirmStepsRetryLooksTheCentreUpAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val confirm = ConfirmLocationFragment().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", ConfirmLocationFragment.InitModel(LocationSearchActivityStarterConfig(), false, null, null))
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, confirm, "ConfirmLocationFragmentV2").commitNow()
        // Moves the camera through the confirm view model with no map fragment attached, which
        // starts the first lookup.
        confirm.viewmodel.moveCamera(ZLatLng(28.5494, 77.2001))
        // Counts only lookups of this exact point, so the retry is measured against the count
        // taken once the first lookup has loaded.
        val lookups = { server.requests().count { it.startsWith("GET v2/location/current?lat=28.5494&lon=77.2001") } }
        val deadline = System.currentTimeMillis() + 10_000
        while (confirm.viewmodel.repo.loadStateLive.value != LoadState.LOADED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val before = lookups()

        // Tapping the no-content view's button is expected to issue another lookup of the same
        // centre.
        confirm.noContentView!!.button.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Polls until the count rises above before or ten seconds pass.
        while (lookups() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue("lookups: " + lookups(), lookups() > before)
    }
}
