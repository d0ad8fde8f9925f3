/*
 * Drives ConsumerLocationSearchActivity end to end under Robolectric against one StubServer shared
 * by every test in the class. It covers picking searched places, saved addresses and the
 * current-location row, confirming them, and failed searches, confirms and pin lookups, plus the
 * footer, the button text, the cross and a tap outside the sheet. Every test opens the screen with
 * the same starter config. Server responses arrive on other threads, and the main looper runs only
 * when the test idles it, so tests wait by polling. Requests are matched as "METHOD path?query"
 * strings counted from this test's start. Swapped server routes are restored in finally blocks.
 */
package com.zomato.library.locations.search.ui

import android.Manifest
import android.app.Activity
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.SearchType
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationSearchActivityTest {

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
     * JUnit builds a new instance for each test, so this holds the request count at the start of
     * each test.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stored by open() before setup runs, so stop() can destroy the activity even if setup throws
     * part way.
     */
    private var controller: ActivityController<ConsumerLocationSearchActivity>? = null

    @Before
    fun noLocationYet() {
        // Clears the location held by the shared location manager so one test's location does not
        // carry into the next.
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
    }

    @After
    fun stop() {
        controller?.destroy()
        // Some tests set a device position; clearing it gives the next test none unless it sets
        // its own.
        LocationKitUtils.getInstance().locationManager.lastDeviceLocation = null
    }

    /**
     * Only this test's requests, in the order the server saw them.
     */
    private fun requests() = server.requests().drop(firstRequest)

    /**
     * Polls done, each turn advancing the main looper by 100 ms and sleeping 20 ms of real time so
     * server threads can deliver responses. After 10 s of wall-clock time it stops without
     * failing, leaving the caller's assertions to report what did not happen.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // A final idle runs whatever the last turn queued.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The search screen as the dining map opens it (DiningMapsFragment.navigateToLocationSearch). */
    private fun open(): ConsumerLocationSearchActivity {
        val config = LocationSearchActivityStarterConfig(
            searchType = SearchType.DEFAULT,
            shouldAddCurrentAddressIfReachable = false,
            locationSearchSource = LocationSearchSource.GOOUT_MAPS,
            title = "Select address",
            isGuestUser = false,
            userSelectedLocation = false,
            fetchHyperlocAddress = false,
            isV3Enabled = false,
            enableRevamp = true,
            enableDeliverySkipped = true
        )
        val intent = ConsumerLocationSearchActivity.createIntent(app, config)
        // The also block records the controller before setup, so stop() always has it.
        return Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** The confirm step's primary button (ConfirmLocationFragment). */
    /** The search list, opened through the screen as the confirm step opens it (ConfirmLocationFragment.openSearch), with [query]'s places. */
    private fun searchList(screen: ConsumerLocationSearchActivity, query: String): LocationSearchFragment {
        // Showing the model's own config brings up the search list, as the confirm step's change
        // action does.
        screen.showConfig(screen.model.config)
        // The fragment is cast by its tag, so the wait is for its view to exist, not just the
        // fragment.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment")?.view != null }
        val list = screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as LocationSearchFragment
        // Typing triggers the search; the wait matches the exact request string, so the query must
        // appear in the URL as written, for example q=hauz.
        list.binding.searchBar.editText.setText(query)
        idleUntil { requests().contains("GET v2/location/search?q=$query") }
        // The request being seen does not mean its response reached the list, so five more turns
        // let the rows arrive.
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return list
    }

    /**
     * The !! throws if the confirm step tagged ConfirmLocationFragmentV2 has not been added.
     */
    private fun confirmButton(screen: ConsumerLocationSearchActivity): View =
        screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2")!!.requireView().findViewById(R.id.primary_button)

    /**
     * Picks the searched place "hauz" returns, confirms it twice in quick succession, and checks
     * that one lookup is made and that the place becomes both the result and the app location.
     */
    @Test
    fun aSearchedPlacePickedFromTheListAndConfirmedBecomesTheAppLocationAndTheScreenClosesWithIt() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm step's header goes to the screen's title (ConfirmLocationFragment: ObserverDispatcher3 kind 22).
        assertEquals(app.getString(R.string.location_confirm_title), screen.model.titleData.value?.text)
        // The window draws behind the bars; the content is padded up above the navigation bar.
        val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build()
        // A 48 px bottom navigation-bar inset is dispatched to the decor view; the content view's
        // bottom padding must become exactly 48.
        screen.window.decorView.dispatchApplyWindowInsets(bars.toWindowInsets())
        assertEquals(48, screen.findViewById<View>(android.R.id.content).paddingBottom)
        val list = searchList(screen, "hauz")
        val rows = list.binding.recyclerView
        // RecyclerView creates child rows only after measure and layout; a 1080 by 2000 frame
        // gives room for the rows the test looks for.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        // first throws if no row group contains the text, which fails the test at this point.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it is ViewGroup && texts(it).contains("Hauz Khas") }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A picked row moves to the confirm step; the screen must not close yet.
        assertFalse(screen.isFinishing)

        // The normal handler is kept so the blocking route can delegate to it and be replaced by
        // it afterwards.
        val lookup = server.handler("v2/location/current")
        val latch = CountDownLatch(1)
        // Each lookup waits up to 5 s on the latch before being answered, so the first lookup is
        // still in flight when the second tap comes.
        server.route("v2/location/current") { request -> latch.await(5, TimeUnit.SECONDS); lookup.handle(request) }
        // Counts lookups for the picked place's coordinates and entity id as the stub's search
        // result gives them.
        val lookups = { requests().count { it.startsWith("GET v2/location/current?lat=28.5494&lon=77.2001&entity_id=102") } }
        // Two taps go in while the first lookup is blocked.
        try {
            // A second tap while the place is looked up looks it up no second time.
            confirmButton(screen).performClick()
            confirmButton(screen).performClick()
            // Gives a second lookup time to arrive while the first is still blocked; the count
            // itself is checked after the screen closes.
            AppTestKit.runUntil(1000) { lookups() > 1 }
        } finally {
            // The finally block opens the latch and restores the route even if a tap throws, so
            // the blocked request and later tests are not left waiting.
            latch.countDown()
            server.route("v2/location/current", lookup)
        }
        idleUntil { screen.isFinishing }
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // The confirm taps look the picked place up once (its click action runs once).
        assertEquals(requests().toString(), 1, lookups())
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result intent carries the picked ZomatoLocation under extra_zomato_location.
        assertEquals("Hauz Khas", (shadowOf(screen).resultIntent.getSerializableExtra("extra_zomato_location") as ZomatoLocation).entityName)
        assertEquals("Hauz Khas", LocationKit.getCurrentLocation()?.entityName)
    }

    /** A saved address picked in the list stays that address on the confirm step and is what the confirm makes the app location. */
    @Test
    fun aSavedAddressPickedFromTheListAndConfirmedBecomesTheAppLocationAsThatAddress() {
        // Saves an address on the stub with a raw form POST before the screen opens, so the list's
        // saved-address request returns it.
        val add = java.net.URL(server.baseUrl() + "v2/user_address/add").openConnection() as java.net.HttpURLConnection
        add.requestMethod = "POST"
        add.doOutput = true
        add.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        add.outputStream.use { it.write("lat=28.5512&lon=77.2010&alias=Home&house=12B".toByteArray()) }
        // Reading the response body completes the request before the test goes on.
        add.inputStream.use { it.readBytes() }
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        screen.showConfig(screen.model.config)
        // For saved addresses the wait is on the user_locations request rather than a search.
        idleUntil { requests().any { it.startsWith("GET v2/user_address/user_locations") } }
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val rows = (screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as LocationSearchFragment).binding.recyclerView
        // A taller frame (4000) lays out more rows, so the saved-address row is among the
        // children.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it is ViewGroup && texts(it).contains("Home") }.performClick()
        val step = screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        // The header is checked only after the step's repository has finished loading the picked
        // address.
        idleUntil { step.viewmodel.repo.loadStateLive.value == LoadState.LOADED }

        // The step's header row names the address, not only its area.
        val header = step.requireView().findViewById<ViewGroup>(R.id.recycler_view)
        // The header list must be measured and laid out before its row texts exist.
        header.measure(0, 0); header.layout(0, 0, 1080, 1920)
        assertTrue(texts(header).toString(), texts(header).containsAll(listOf("Home", "12B, Hauz Khas, Delhi NCR")))
        confirmButton(screen).performClick()
        idleUntil { screen.isFinishing }

        val result = shadowOf(screen).resultIntent.getSerializableExtra("extra_zomato_location") as ZomatoLocation
        assertEquals("Home", result.entityTitle)
        // A non-zero address id shows the result is the saved address, and the same id becomes the
        // app location.
        assertTrue(result.addressId != 0)
        assertEquals(result.addressId, LocationKit.getCurrentLocation()?.addressId)
    }

    /** A search that fails takes the last query's places off the list: they are not this query's results. */
    @Test
    fun aSearchThatFailsShowsNoPlacesOfTheQueryBefore() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        val list = searchList(screen, "hauz")
        val search = server.handler("v2/location/search")
        // Every search request now fails on the server side.
        server.route("v2/location/search") { throw RuntimeException("search down") }
        try {
            list.binding.searchBar.editText.setText("cyber")
            // Waits for both the failing request and the progress view going away, so the failure
            // has been handled before the rows are read.
            idleUntil { requests().contains("GET v2/location/search?q=cyber") && screen.binding.progressView.visibility == View.GONE }
            repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        } finally {
            server.route("v2/location/search", search)
        }
        val rows = list.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        // Hauz Khas could only come from the earlier query, so finding it means old results stayed
        // on screen.
        assertFalse(texts(rows).toString(), texts(rows).contains("Hauz Khas"))
    }

    /** A confirm whose lookup fails shows the step's error; its retry confirms the place. */
    @Test
    fun aConfirmThatFailsShowsTheStepsErrorWhoseRetryConfirmsThePlace() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        val list = searchList(screen, "hauz")
        val rows = list.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it is ViewGroup && texts(it).contains("Hauz Khas") }.performClick()
        // Lets the confirm step open for the picked place before its lookup is made to fail.
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val lookup = server.handler("v2/location/current")
        // Only lookups that carry an entity_id fail; other current-location requests still reach
        // the normal handler.
        server.route("v2/location/current") { r -> if (r.param("entity_id") != null) throw RuntimeException("down") else lookup.handle(r) }
        try {
            confirmButton(screen).performClick()
            // Waits for the failing lookup of the picked place, entity 102.
            idleUntil { requests().any { it.contains("entity_id=102") } }
            repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        } finally {
            server.route("v2/location/current", lookup)
        }
        // The !! throws if the step never built its error view.
        val error = (screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment).noContentView!!
        assertFalse(screen.isFinishing)
        assertTrue(error.isShown)

        // The route was restored in the finally block, so the retry's lookup succeeds and the
        // screen closes.
        error.button.performClick()
        idleUntil { screen.isFinishing }
        assertEquals("Hauz Khas", LocationKit.getCurrentLocation()?.entityName)
    }

    /** The screen opened where the pin's lookup fails: the map added after the confirm step shows the step's error. */
    @Test
    fun aPinLookupThatFailsWhenTheScreenOpensShowsItsMessageOnTheMap() {
        // A known device position makes the screen look up the pin as soon as it opens.
        LocationKitUtils.getInstance().locationManager.lastDeviceLocation = Location("gps").apply {
            latitude = 28.5494
            longitude = 77.2001
        }
        val lookup = server.handler("v2/location/current")
        server.route("v2/location/current") { throw RuntimeException("lookup down") }
        // The try expression yields the opened screen, while the finally restores the lookup route
        // whatever happens.
        val screen = try {
            open().also {
                // Called by hand, so the screen adds its map and the lookup begins.
                it.onEnterAnimationComplete()
                idleUntil { requests().any { r -> r.startsWith("GET v2/location/current") } }
                repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            }
        } finally {
            server.route("v2/location/current", lookup)
        }
        val map = screen.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment
        // The map shows the try-again message from the failed lookup.
        assertEquals(View.VISIBLE, map.binding.messageContainer.visibility)
        assertEquals(app.getString(R.string.location_error_try_again), map.binding.messageTitle.text.toString())
    }

    /** A place tapped while the keyboard is still up from typing the search closes the list onto the confirm step at it. */
    @Test
    fun aPlacePickedWithTheKeyboardUpClosesTheListOntoTheConfirmStep() {
        // After a pick with the keyboard up, the list must close only once the keyboard hides,
        // leaving the confirm step centred on the place.
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        val list = searchList(screen, "cyber")
        // Typing brought the keyboard up; the window tells the screen (its keyboard listener).
        screen.keyboardListener.onKeyboardShown()
        val rows = list.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it is ViewGroup && texts(it).contains("DLF Cyber City") }.performClick()
        // The tap hides the keyboard; the window tells the screen it went down.
        screen.keyboardListener.onKeyboardHidden()
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // The list is gone once the keyboard-down callback has run.
        assertFalse(screen.getVisibleFragments().contains(list))
        assertEquals(View.VISIBLE, screen.binding.addAddressContainer.visibility)
        val step = screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        // 28.495 is the latitude the stub gives DLF Cyber City; a missing centre becomes 0.0 and
        // fails the 1e-6 tolerance.
        assertEquals(28.495, step.viewmodel.repo.getCenterLatLng().value?.latitude ?: 0.0, 1e-6)
    }

    @Test
    fun theConfirmStepsChangeButtonBringsTheSearchListBackOverThePickedPlace() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        screen.showConfig(screen.model.config)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment")?.view != null }
        val list = screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as LocationSearchFragment
        list.binding.searchBar.editText.setText("cyber")
        idleUntil { requests().contains("GET v2/location/search?q=cyber") }
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val rows = list.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it is ViewGroup && texts(it).contains("DLF Cyber City") }.performClick()
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFalse(screen.getVisibleFragments().contains(list))

        val confirmStep = screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2")!!.requireView()
        // text_button_right_action is the step's change button.
        confirmStep.findViewById<View>(R.id.text_button_right_action).performClick()
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // The list is again the only visible fragment, the screen stays open, and no app location
        // was set.
        assertEquals(listOf(list), screen.getVisibleFragments())
        assertFalse(screen.isFinishing)
        assertEquals(null, LocationKit.getCurrentLocation())
    }

    /** Opens the search list as the confirm step does and taps its current-location row (LocationAdapter type 9). */
    private fun tapCurrentLocationRow(screen: ConsumerLocationSearchActivity) {
        // Any queued start-up work runs before the list is opened.
        shadowOf(Looper.getMainLooper()).idle()
        screen.showConfig(screen.model.config)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment")?.view != null }
        val rows = (screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as LocationSearchFragment).binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        // Row 0 is the current-location row; the tap goes to its
        // current_location_parent_container, not to the row view itself.
        rows.getChildAt(0).findViewById<View>(R.id.current_location_parent_container).performClick()
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    @Test
    fun theCurrentLocationRowOpensTheConfirmStepAtTheKnownDevicePosition() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationKitUtils.getInstance().locationManager.lastDeviceLocation = Location("gps").apply {
            latitude = 19.0596
            longitude = 72.8295
        }
        val screen = open()
        tapCurrentLocationRow(screen)

        // As for a picked row: the list closes over the one confirm step, centred on the device.
        assertFalse(screen.getVisibleFragments().any { it is LocationSearchFragment })
        val confirmStep = screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        val centre = confirmStep.viewmodel.repo.getCenterLatLng().value
        assertEquals(19.0596, centre?.latitude ?: 0.0, 1e-6)
        assertEquals(72.8295, centre?.longitude ?: 0.0, 1e-6)
    }

    /**
     * A top snippet row (LocationAdapter view type 10) whose action is "use_current_location" goes,
     * through the first-commit calvizo type2 SnippetClickListener kind 2, to the current-location step.
     */
    @Test
    fun aTopSnippetUsingTheCurrentLocationOpensTheConfirmStepAtTheDevicePosition() {
        // The same known device position as the current-location row test, reached here through a
        // top snippet instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationKitUtils.getInstance().locationManager.lastDeviceLocation = Location("gps").apply {
            latitude = 19.0596
            longitude = 72.8295
        }
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        screen.showConfig(screen.model.config)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment")?.view != null }
        val list = screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as LocationSearchFragment
        // The snippet goes straight into the adapter's items at index 0, without the server, so it
        // becomes row 0 after the refresh.
        list.adapter!!.items.add(0, TopSearchSnippetV2(title = TextData("Use my location"), clickAction = ActionItemData("use_current_location")))
        list.adapter!!.notifyDataSetChanged()
        val rows = list.binding.recyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        // The whole row is clicked here, unlike the current-location row, whose inner container
        // takes the tap.
        rows.getChildAt(0).performClick()
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        assertFalse(screen.getVisibleFragments().contains(list))
        val confirmStep = screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        val centre = confirmStep.viewmodel.repo.getCenterLatLng().value
        assertEquals(19.0596, centre?.latitude ?: 0.0, 1e-6)
        assertEquals(72.8295, centre?.longitude ?: 0.0, 1e-6)
    }

    @Test
    fun withThePermissionButNoKnownPositionTheCurrentLocationRowFetchesOneAndShowsItOnTheMap() {
        // The centre must match the coordinates given to fixAt.
        AppTestKit.grantLocation()
        AppTestKit.fixAt(19.0596, 72.8295)
        val screen = open()
        tapCurrentLocationRow(screen)

        val confirmStep = screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        val centre = confirmStep.viewmodel.repo.getCenterLatLng().value
        assertEquals(19.0596, centre?.latitude ?: 0.0, 1e-6)
        assertEquals(72.8295, centre?.longitude ?: 0.0, 1e-6)
    }

    @Test
    fun withNoDevicePositionTheCurrentLocationRowAsksForTheLocationPermissionInstead() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        // The request made before the tap is kept so that only a new request, compared by
        // identity, counts.
        val before = shadowOf(screen).lastRequestedPermission
        tapCurrentLocationRow(screen)

        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked != null && asked !== before)
        assertTrue(asked!!.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        val confirmStep = screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        // The step's map config carries no location, so no place was picked in place of the
        // permission request.
        assertEquals(null, confirmStep.initModel.starterConfig.mapConfig?.zomatoLocation)
    }

    @Test
    fun theScreensProgressShowsWhileTheTypedSearchLoads() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        screen.showConfig(screen.model.config)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment")?.view != null }
        val list = screen.supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as LocationSearchFragment
        // progress records each emitted value; shown records the progress view's visibility at
        // that moment.
        val progress = mutableListOf<Int>()
        val shown = mutableListOf<Int>()
        // The screen's own observer came first: the progress view already follows each value here.
        screen.model.progressState.observe(screen) { progress += it; shown += screen.binding.progressView.visibility }

        // Spaces around the typed text are not sent.
        list.binding.searchBar.editText.setText("  hauz ")
        // Two values are expected: VISIBLE when the search starts and GONE when it ends.
        idleUntil { progress.size >= 2 }

        // The request carries hauz with the surrounding spaces removed.
        assertTrue(requests().contains("GET v2/location/search?q=hauz"))
        assertEquals(listOf(View.VISIBLE, View.GONE), progress)
        assertEquals(listOf(View.VISIBLE, View.GONE), shown)
    }

    @Test
    fun theFooterTheConfirmStepGivesTheScreenShowsUnderTheMap() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        // The window's enter animation ends: the screen adds the map (LocationSearchActivity.addFragments).
        screen.onEnterAnimationComplete()
        // The map is looked up by tag only after its view exists.
        idleUntil { screen.supportFragmentManager.findFragmentByTag("LocationMapFragment")?.view != null }
        val map = screen.supportFragmentManager.findFragmentByTag("LocationMapFragment") as LocationMapFragment

        // What the confirm step hands the screen for the picked spot (LocationMapFragment.onLayoutTransitionEnd).
        screen.setFooter(LocationMapFooter(TextData("Delivering here"), TextData("Hauz Khas, Delhi NCR")))
        // Idling lets the footer reach the map's views.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, map.binding.footerContainer.visibility)
        assertEquals("Delivering here", map.binding.titleView.text.toString())
        assertEquals("Hauz Khas, Delhi NCR", map.binding.subtitleView.text.toString())

        // The map's search bar opens the search list (ConfirmLocationViewModel.openLocationSearch).
        assertTrue(map.binding.searchBar.isShown)
        map.binding.searchBar.performClick()
        idleUntil { screen.getVisibleFragments().any { it is LocationSearchFragment } }
        assertTrue(screen.getVisibleFragments().any { it is LocationSearchFragment })
    }

    /** The confirm step's button data shows on its primary button (newRestaurant CallbackDispatcher kind 20). */
    @Test
    fun theConfirmStepsButtonDataShowsOnItsPrimaryButton() {
        // Checks that button data set on the confirm step appears as the text of its primary
        // button.
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        val step = screen.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment

        // The text is set through the step's view model; the button reads it only after the looper
        // is idled.
        step.viewmodel.setActionButton(ButtonData().apply { text = "Deliver here" })
        shadowOf(Looper.getMainLooper()).idle()

        // The primary button is cast to TextView to read the text it shows.
        assertEquals("Deliver here", (confirmButton(screen) as TextView).text.toString())
    }

    /** The screen's cross closes it as the system back does (genericForm ClickDispatcher2 kind 23). */
    @Test
    fun theCrossClosesTheScreen() {
        // Checks that a click on the cross container finishes the screen at once, with no idling
        // needed.
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.crossButtonContainer).performClick()

        assertTrue(screen.isFinishing)
    }

    /** A tap outside the sheet closes the screen as the system back does. */
    @Test
    fun aTapOutsideTheSheetClosesTheScreen() {
        // Checks that a click on the root layout, outside the sheet, finishes the screen at once.
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()

        screen.binding.rootLayout.performClick()

        assertTrue(screen.isFinishing)
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order; other views
     * add nothing. Only attached children are seen, so lists must be laid out first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
