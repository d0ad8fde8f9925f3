package com.application.zomato.tabbed.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.data.listing.TextTagItemData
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
class TabFragmentFactoryTest {

    companion object {
        /** One server for the class: the app keeps one home repository, and its base URL, per process. */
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
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun noLocationYet() {
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
    }

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Opens home with the location granted; the device's fix at Connaught Place loads Delhi NCR's tabs. The Delivery tab's page. */
    private fun openDeliveryTab(): TabsFragment {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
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
        waitFor { home.homeAdapter?.getFragment(0)?.view != null }
        return home.homeAdapter?.getFragment(0) as TabsFragment
    }

    /** The page in [tab]'s sub tab frame once its rows have loaded. */
    private fun loadedPage(tab: TabsFragment, pageType: String): HomeListFragment {
        waitFor {
            val page = tab.childFragmentManager.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as? HomeListFragment
            page?.getPageInfo()?.pageIdentifier == pageType && page.getAdapter().itemCount > 0
        }
        return tab.childFragmentManager.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as HomeListFragment
    }

    private fun rows(page: HomeListFragment) = page.getAdapter().items.map { (it as TextTagItemData).title?.text }

    @Test
    fun theDeliveryTabShowsTheDeliveryListOfItsFirstSubTab() {
        val tab = openDeliveryTab()
        val page = loadedPage(tab, "order")

        assertTrue(requests().toString(), requests().contains("POST gateway/search/v1/get_search_results?page_type=order"))
        assertEquals(
            listOf("Spice Route: delivery in 30 min", "The Noodle Bar: delivery in 30 min", "Green Bowl: delivery in 30 min"),
            rows(page),
        )
    }

    @Test
    fun aTapOnTheTakeawaySubTabShowsTheTakeawayListInsteadOfTheDeliveryList() {
        val tab = openDeliveryTab()
        loadedPage(tab, "order")

        (tab.requireView().findViewById<ViewGroup>(R.id.tabs_fragment_sub_tabs)).getChildAt(1).performClick()
        val page = loadedPage(tab, "takeaway")

        assertEquals(1, tab.selectedSubTabIndex)
        assertEquals("Spice Route: ready for pick-up in 15 min", rows(page).first())
    }
}
