package com.application.zomato.user.drawer

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.application.zomato.main.HomePageCommunicator
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubs.StubServer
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

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {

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
        BasePreferencesManager.putInt(0, "uid")
    }

    /** Home opens with the device at Connaught Place and loads its tabs. */
    private fun openLoadedHome(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.6315
            longitude = 77.2167
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        val end = System.currentTimeMillis() + 10_000
        while (server.requests().none { it.startsWith("GET v2/tabbed/home") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return home
    }

    @Test
    fun homeOpensTheDrawerWithItsToolbarAndItsBackArrowClosesIt() {
        val home = openLoadedHome()
        val communicator: HomePageCommunicator = home
        assertTrue(communicator.isDrawerClosed())

        communicator.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()

        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
        assertFalse(communicator.isDrawerClosed())
        assertEquals(View.VISIBLE, drawer.requireView().findViewById<View>(R.id.toolbar).visibility)

        drawer.requireView().findViewById<View>(R.id.toolbarArrowBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(communicator.isDrawerClosed())
    }

    @Test
    @Suppress("DEPRECATION")
    fun backWithTheDrawerOpenClosesOnlyTheDrawerAndHomeStays() {
        val home = openLoadedHome()
        home.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()

        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(home.isDrawerClosed())
        assertFalse(home.isFinishing)
    }

    @Test
    fun theOpenDrawerShowsTheSignedInUsersSideMenuFromTheProfileTabsUrl() {
        BasePreferencesManager.putInt(1, "uid")
        val home = openLoadedHome()
        home.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()

        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
        val end = System.currentTimeMillis() + 10_000
        while (drawer.mainContent?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertTrue(server.requests().contains("GET v2/user/side_menu?user_id=1"))
        assertEquals(View.VISIBLE, drawer.mainContent?.visibility)
        assertEquals("Aditi Rao", drawer.titleView?.text.toString())
        assertEquals("+919800000001", drawer.subtitleView?.text.toString())
        assertEquals("Bookmarks (3)", drawer.firstItemTitle?.text.toString())
        assertEquals("Log out", drawer.secondItemTitle?.text.toString())
    }

    @Test
    fun aGuestsDrawerHidesTheProfileHeaderAndTheSideBarItems() {
        val home = openLoadedHome()
        home.openDrawer()
        shadowOf(Looper.getMainLooper()).idle()

        val drawer = home.supportFragmentManager.findFragmentByTag("DrawerFragment") as DrawerFragment
        val end = System.currentTimeMillis() + 10_000
        while (drawer.mainContent?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertTrue(server.requests().contains("GET v2/user/side_menu?user_id=0"))
        assertEquals(View.VISIBLE, drawer.mainContent?.visibility)
        assertEquals(View.GONE, drawer.profileHeaderContainer?.visibility)
        assertEquals(View.GONE, drawer.firstItemTitle?.visibility)
        assertEquals(View.GONE, drawer.secondItemTitle?.visibility)
    }
}
