package com.application.zomato.tabbed.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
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
class DiningTabsFragmentTest {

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

    /** Opens home with the location granted; the device's fix in Bandra West loads Mumbai's tabs, Gold among them. */
    private fun openHomeInMumbai(intent: Intent? = null): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.0596
            longitude = 72.8295
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        waitFor { home.homeAdapter?.getFragment(0)?.view != null }
        return home
    }

    @Test
    fun aTapOnTheGoldTabShowsTheDiningTabsWithTheGoldListOfItsFirstSubTab() {
        val home = openHomeInMumbai()
        val gold = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "gold" }

        home.findViewById<ViewGroup>(R.id.bottomNavigationBar).getChildAt(gold).performClick()
        var page: HomeListFragment? = null
        waitFor {
            val tab = home.homeAdapter?.getFragment(gold) as? DiningTabsFragment
            page = tab?.takeIf { it.view != null }?.childFragmentManager?.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as? HomeListFragment
            (page?.getAdapter()?.itemCount ?: 0) > 0
        }

        val tab = home.homeAdapter!!.getFragment(gold) as DiningTabsFragment
        assertEquals(0, tab.selectedSubTabIndex)
        assertTrue(requests().toString(), requests().contains("POST gateway/search/v1/get_search_results?page_type=gold"))
        assertEquals(
            listOf(
                "Spice Route: 20% off the bill for Gold members",
                "The Noodle Bar: 20% off the bill for Gold members",
                "Green Bowl: 20% off the bill for Gold members",
            ),
            page!!.getAdapter().items.map { (it as TextTagItemData).title?.text },
        )
    }

    @Test
    fun aHomeLinkNamingTheGoldTabAndItsGoldDiningSubTabOpensThatPageOnTheOpenHomeScreen() {
        val home = openHomeInMumbai()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home?tab=gold&sub_tab=gold_dineout"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        controller!!.newIntent(shadowOf(router).nextStartedActivity)
        val gold = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "gold" }
        fun rows() = ((home.homeAdapter?.getFragment(gold) as? DiningTabsFragment)?.takeIf { it.view != null }
            ?.childFragmentManager?.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as? HomeListFragment)
            ?.getAdapter()?.items?.map { (it as TextTagItemData).title?.text }
        waitFor { rows()?.firstOrNull()?.endsWith("a free dessert for Gold members") == true }

        assertEquals(gold, home.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(1, (home.homeAdapter!!.getFragment(gold) as DiningTabsFragment).selectedSubTabIndex)
        assertTrue(requests().toString(), requests().contains("POST gateway/search/v1/get_search_results?page_type=gold_dineout"))
        assertEquals("Spice Route: a free dessert for Gold members", rows()?.firstOrNull())
    }

    @Test
    fun theAppOpenedWithAHomeLinkNamingTheGoldTabShowsGoldOnceTheTabsLoad() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home?tab=gold"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        val home = openHomeInMumbai(shadowOf(router).nextStartedActivity)
        val gold = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "gold" }
        waitFor { home.homeAdapter?.getFragment(gold)?.view != null }

        assertTrue(gold > 0)
        assertEquals(gold, home.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(home.findViewById<ViewGroup>(R.id.bottomNavigationBar).getChildAt(gold).isSelected)
        assertTrue(home.homeAdapter!!.getFragment(gold) is DiningTabsFragment)
    }

    @Test
    fun theAppReopenedWithAHomeLinkNamingGoldsDiningSubTabShowsThatPageOnceTheTabsLoad() {
        openHomeInMumbai()
        controller!!.destroy()
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home?tab=gold&sub_tab=gold_dineout"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        val home = openHomeInMumbai(shadowOf(router).nextStartedActivity)
        val gold = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "gold" }
        fun rows() = ((home.homeAdapter?.getFragment(gold) as? DiningTabsFragment)?.takeIf { it.view != null }
            ?.childFragmentManager?.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as? HomeListFragment)
            ?.getAdapter()?.items?.map { (it as TextTagItemData).title?.text }
        waitFor { rows()?.firstOrNull()?.endsWith("a free dessert for Gold members") == true }
        assertEquals(gold, home.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(1, (home.homeAdapter!!.getFragment(gold) as DiningTabsFragment).selectedSubTabIndex)
        assertEquals("Spice Route: a free dessert for Gold members", rows()?.firstOrNull())
    }
}
