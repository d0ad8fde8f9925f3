/*
 * Robolectric tests that open the home screen against a stub server and reach the Gold tab in four
 * ways: by a tap on the bottom bar, by a link sent to the open home, by a link at cold start, and
 * by a link after an earlier home was destroyed. Each test then checks which sub tab is selected,
 * which search request was made and the rows of the HomeListFragment in the tab's sub-tab frame.
 * One server serves the whole class. Each test sees only the requests made after its instance was
 * built, starts without a remembered location and has its home destroyed afterwards.
 */
package com.application.zomato.tabbed.fragment

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.fixAt
import com.zomato.stubs.AppTestKit.grantLocation
import com.zomato.stubs.AppTestKit.idleUntil as waitFor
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DiningTabsFragmentTest {

    companion object {
        /**
         * Shared by every test in the class and set in startServer; the instance field
         * firstRequest reads it, so it has to be started before JUnit builds any test instance.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * JUnit builds a new instance for each test, so this snapshots the log length at that moment;
     * if 12 requests were already logged, requests() drops those 12 and keeps only this test's
     * own.
     */
    private val firstRequest = server.requests().size
    /**
     * Kept so stop() can destroy whichever home the test opened; it stays null when a test never
     * builds one.
     */
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun noLocationYet() {
        // Clears any location left by an earlier test, so home has to wait for this test's fix
        // before it can load tabs.
        AppTestKit.forgetLocation()
    }

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    /** Opens home with the location granted; the device's fix in Bandra West loads Mumbai's tabs, Gold among them. */
    private fun openHomeInMumbai(intent: Intent? = null): HomeActivity {
        // Granted before the activity is built, so home's setup finds the permission already in
        // place.
        grantLocation()
        // The controller is stored while building so the @After step tears this activity down.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).also { controller = it }.setup().get()
        // The fix arrives after setup, while home is already waiting for a location.
        fixAt(19.0596, 72.8295)
        // The first tab's page having a view is the sign that the city's tabs have loaded.
        waitFor { home.homeAdapter?.getFragment(0)?.view != null }
        return home
    }

    @Test
    fun aTapOnTheGoldTabShowsTheDiningTabsWithTheGoldListOfItsFirstSubTab() {
        val home = openHomeInMumbai()
        // Looked up by id because the server decides the tab order; -1 here would make the later
        // lookups fail.
        val gold = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "gold" }

        // Assumes the bottom bar's children are in the same order as the adapter's tabs.
        home.findViewById<ViewGroup>(R.id.bottomNavigationBar).getChildAt(gold).performClick()
        var page: HomeListFragment? = null
        waitFor {
            val tab = home.homeAdapter?.getFragment(gold) as? DiningTabsFragment
            // Stays null until the Gold tab is a DiningTabsFragment with a view whose sub-tab
            // frame holds a HomeListFragment; it is assigned inside the lambda so the rows can be
            // read after the wait.
            page = tab?.takeIf { it.view != null }?.childFragmentManager?.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as? HomeListFragment
            (page?.getAdapter()?.itemCount ?: 0) > 0
        }

        val tab = home.homeAdapter!!.getFragment(gold) as DiningTabsFragment
        // A tap that names no sub tab lands on the first one.
        assertEquals(0, tab.selectedSubTabIndex)
        // The request log is the failure message, so a miss prints every request the test made.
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
        // The router is built only to turn the link into the intent it starts.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        // newIntent hands the link to the home that is already open instead of starting a second
        // one.
        controller!!.newIntent(shadowOf(router).nextStartedActivity)
        val gold = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "gold" }
        // A local function so each call looks up the current page again; it returns null until
        // that page exists.
        fun rows() = ((home.homeAdapter?.getFragment(gold) as? DiningTabsFragment)?.takeIf { it.view != null }
            ?.childFragmentManager?.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as? HomeListFragment)
            ?.getAdapter()?.items?.map { (it as TextTagItemData).title?.text }
        // Waits for the dine-out wording specifically, because the tab's first sub tab may show
        // its Gold list first.
        waitFor { rows()?.firstOrNull()?.endsWith("a free dessert for Gold members") == true }

        assertEquals(gold, home.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // gold_dineout is the second sub tab, so its index is 1.
        assertEquals(1, (home.homeAdapter!!.getFragment(gold) as DiningTabsFragment).selectedSubTabIndex)
        assertTrue(requests().toString(), requests().contains("POST gateway/search/v1/get_search_results?page_type=gold_dineout"))
        assertEquals("Spice Route: a free dessert for Gold members", rows()?.firstOrNull())
    }

    @Test
    fun theAppOpenedWithAHomeLinkNamingTheGoldTabShowsGoldOnceTheTabsLoad() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home?tab=gold"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        // The router's intent starts home itself, so the link has to wait until the tabs it names
        // have loaded.
        val home = openHomeInMumbai(shadowOf(router).nextStartedActivity)
        val gold = home.homeAdapter!!.tabs!!.indexOfFirst { it.id == "gold" }
        // The tab index is known only after load, so this waits for that tab's page to be built.
        waitFor { home.homeAdapter?.getFragment(gold)?.view != null }

        // A positive index shows the selection moved away from the default first tab.
        assertTrue(gold > 0)
        assertEquals(gold, home.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(home.findViewById<ViewGroup>(R.id.bottomNavigationBar).getChildAt(gold).isSelected)
        assertTrue(home.homeAdapter!!.getFragment(gold) is DiningTabsFragment)
    }

    @Test
    fun theAppReopenedWithAHomeLinkNamingGoldsDiningSubTabShowsThatPageOnceTheTabsLoad() {
        openHomeInMumbai()
        // The first home is destroyed by hand; the controller field is then replaced, so @After
        // destroys the second home.
        controller!!.destroy()
        // The previous fix is cleared, so the second home has to receive its own fix through
        // openHomeInMumbai.
        LocationKitUtils.getInstance().locationManager.locationLiveData.value = null
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home?tab=gold&sub_tab=gold_dineout"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        // Opens home a second time, now started by the link's intent.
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
