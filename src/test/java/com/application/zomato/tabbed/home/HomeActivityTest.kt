package com.application.zomato.tabbed.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.zomato.stubs.StubServer
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.utils.TooltipManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class HomeActivityTest {

    companion object {
        /**
         * One server for the class: the app keeps one home repository, and its base URL, per process; the
         * test process runs several classes, so the repository of an earlier class is dropped.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
            HomeRepoProvider::class.java.getDeclaredField("repo").apply { isAccessible = true }.set(HomeRepoProvider, null)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(StubServer.BASE_URL_PROPERTY)
        }
    }

    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun noLocationYet() {
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
    }

    @After
    fun stop() {
        controller?.destroy()
    }

    /** The requests this test made. */
    private fun requests() = server.requests().drop(firstRequest)

    private fun open(intent: Intent? = null): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).also { controller = it }.setup().get()

    private fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The device gets a fix at Connaught Place (Delhi NCR in the server's data); the app then loads. */
    private fun deviceFixAndLoad() {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.6315
            longitude = 77.2167
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        val end = System.currentTimeMillis() + 10_000
        while (requests().none { it.startsWith("GET v2/tabbed/home") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.visibility == View.VISIBLE && it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAppStartsOnTheHomeScreenWhichDetectsTheLocationAndShowsTheTabsTheServerSentForItsCity() {
        grantLocation()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(Splash::class.java, launcher).setup().get()
        val handOver = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, handOver.component?.className)
        val home = open(handOver)
        deviceFixAndLoad()

        assertTrue(requests().toString(), requests().contains("GET v2/location/current?lat=28.6315&lon=77.2167&source=detect_location"))
        assertTrue(requests().toString(), requests().contains("GET v2/tabbed/home?city_id=1"))
        assertEquals(listOf("Delivery", "Dining", "Live", "Profile"), texts(home.findViewById(R.id.bottomNavigationBar)))
    }

    @Test
    fun withoutThePermissionTheLocationScreenCoversHomeUntilItsDetectButtonFindsTheLocation() {
        val home = open()
        shadowOf(Looper.getMainLooper()).idle()
        val locationScreen = home.supportFragmentManager.findFragmentByTag("home_location_fragment")
        assertNotNull(locationScreen)

        grantLocation()
        locationScreen!!.requireView().findViewById<View>(android.R.id.button1).performClick()
        deviceFixAndLoad()

        assertNull(home.supportFragmentManager.findFragmentByTag("home_location_fragment"))
        assertEquals(listOf("Delivery", "Dining", "Live", "Profile"), texts(home.findViewById(R.id.bottomNavigationBar)))
    }

    @Test
    fun theServersTooltipOfATabShowsOverTheBottomBarOnceTheTabsHaveLoaded() {
        (TooltipManager::class.java.getDeclaredField("shownKeys").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        grantLocation()
        val home = open()
        deviceFixAndLoad()

        val tooltip = shadowOf(app).latestPopupWindow
        assertTrue(tooltip.isShowing)
        assertEquals(listOf("Live events near you"), texts(tooltip.contentView))
        assertNotNull(home.activeTooltip)
    }
}
