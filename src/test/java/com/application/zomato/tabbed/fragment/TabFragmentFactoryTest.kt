/*
 * Robolectric tests of the pages TabFragmentFactory builds for sub tabs. Some tests run through
 * home opened with a location fix, possibly started by a link; they check which request each sub
 * tab made and which rows it shows, and they tap between sub tabs. Two tests build a SubTab
 * directly, host the factory's fragment in a bare FragmentActivity and check the request and rows
 * of a ZPL page and of an events page. One stub server serves the class, each test sees only its
 * own requests, and each test's home is destroyed after it.
 */
package com.application.zomato.tabbed.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.zpl.ZPLFragment
import com.zomato.android.zcommons.tabbed.data.Tab
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.fixAt
import com.zomato.stubs.AppTestKit.grantLocation
import com.zomato.stubs.AppTestKit.idleUntil as waitFor
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.data.tab.SubTabExtraData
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
class TabFragmentFactoryTest {

    companion object {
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
     * Taken when JUnit builds the instance for a test, so requests() drops everything logged
     * before this test.
     */
    private val firstRequest = server.requests().size
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun noLocationYet() {
        // Clears any earlier location, so home loads tabs only after this test's fix.
        AppTestKit.forgetLocation()
    }

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    /** Opens home (as the link [uri] does, when given) with the location granted; the device's fix at Connaught Place loads Delhi NCR's tabs. */
    private fun openHome(uri: String?): HomeActivity {
        grantLocation()
        // When a link is given, the router is built on it and the activity it starts becomes
        // home's intent; with no uri the intent is null, which is a plain launch.
        val intent = uri?.let { shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(it))).setup().get()).nextStartedActivity }
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).also { controller = it }.setup().get()
        // The fix is given after setup, while home is waiting for a location.
        fixAt(28.6315, 77.2167)
        // Returns without waiting, so each caller waits for the page it needs.
        return home
    }

    /** The Delivery tab's page of home opened by [openHome]. */
    private fun openDeliveryTab(): TabsFragment {
        val home = openHome(null)
        // The first page having a view means the tabs have loaded.
        waitFor { home.homeAdapter?.getFragment(0)?.view != null }
        return home.homeAdapter?.getFragment(0) as TabsFragment
    }

    /** The page in [tab]'s sub tab frame once its rows have loaded. */
    private fun loadedPage(tab: TabsFragment, pageType: String): HomeListFragment {
        waitFor {
            val page = tab.childFragmentManager.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as? HomeListFragment
            // The identifier check matters after a sub-tab tap: the old page, which already has
            // rows, can still sit in the frame until the new one replaces it.
            page?.getPageInfo()?.pageIdentifier == pageType && page.getAdapter().itemCount > 0
        }
        // Looked up again after the wait, because the frame's fragment may have been replaced
        // during it.
        return tab.childFragmentManager.findFragmentById(R.id.tabs_fragment_sub_tab_frame) as HomeListFragment
    }

    /**
     * Every item is cast to TextTagItemData, so a row of any other type fails the test with a
     * ClassCastException.
     */
    private fun rows(page: HomeListFragment) = page.getAdapter().items.map { (it as TextTagItemData).title?.text }

    @Test
    fun theDeliveryTabShowsTheDeliveryListOfItsFirstSubTab() {
        val tab = openDeliveryTab()
        val page = loadedPage(tab, "order")

        // order is the page type of the Delivery tab's first sub tab.
        assertTrue(requests().toString(), requests().contains("POST gateway/search/v1/get_search_results?page_type=order"))
        // The first three rows come before the restaurant rows in the order the server sent them.
        assertEquals(
            listOf("Your cart at Saravana Bhavan: 3 items", "Meet the cooks of Saravana Bhavan", "Meet the cooks of Toit", "Spice Route: delivery in 30 min", "The Noodle Bar: delivery in 30 min", "Green Bowl: delivery in 30 min"),
            rows(page),
        )
    }

    @Test
    fun aTapOnTheTakeawaySubTabShowsTheTakeawayListInsteadOfTheDeliveryList() {
        val tab = openDeliveryTab()
        loadedPage(tab, "order")

        (tab.requireView().findViewById<ViewGroup>(R.id.tabs_fragment_sub_tabs)).getChildAt(1).performClick()
        // Waiting on takeaway, not just on any rows, avoids reading the delivery list that was
        // shown before the tap.
        val page = loadedPage(tab, "takeaway")

        // The tap moves the selection to the second sub tab.
        assertEquals(1, tab.selectedSubTabIndex)
        assertEquals("Spice Route: ready for pick-up in 15 min", rows(page).first())
    }

    @Test
    fun aLinkToTheDiningTabsNightlifeSubTabShowsTheNightlifeList() {
        val home = openHome("zomato://home?tab=dineout&sub_tab=nightlife")
        // The test takes index 1 to be the tab the dineout link names.
        waitFor { home.homeAdapter?.getFragment(1)?.view != null }
        val tab = home.homeAdapter?.getFragment(1) as TabsFragment
        // The sub tab in the link, not the tab's first one, is loaded.
        val page = loadedPage(tab, "nightlife")

        assertEquals(1, tab.selectedSubTabIndex)
        assertTrue(requests().toString(), requests().contains("POST gateway/search/v1/get_search_results?page_type=nightlife"))
        assertEquals("Spice Route: live music till midnight", rows(page).first())
    }

    @Test
    fun theAppOpenedWithALinkNamingOnlyTheNightlifeSubTabShowsItInTheDiningTabOnceTheTabsLoad() {
        val home = openHome("zomato://home?sub_tab=nightlife")
        // The link names no tab, so the tab that owns nightlife is found only once the tabs have
        // loaded; the wait therefore also needs the pager to have moved to that tab.
        waitFor { home.homeAdapter?.getFragment(1)?.view != null && home.getBinding().viewPager.currentItem == 1 }
        val tab = home.homeAdapter?.getFragment(1) as TabsFragment

        assertEquals(1, home.getBinding().viewPager.currentItem)
        assertEquals("Spice Route: live music till midnight", rows(loadedPage(tab, "nightlife")).first())
    }

    @Test
    fun aZplSubTabShowsTheSnippetsOfItsApiCallAskedWithItsQueryParams() {
        // This route on the shared server answers the ZPL api call with two text_tag_item results.
        server.route("zpl/landing") {
            Json.obj("results", listOf("Match 1: Mumbai vs Chennai", "Match 2: Delhi vs Kolkata").map { title ->
                Json.obj("type", "text_tag_item", "text_tag_item", Json.obj("title", Json.obj("text", title)))
            })
        }
        // A sub tab built by hand, so the factory is exercised without home or the tabs response.
        val subTab = Tab.SubTab(
            pageType = "zpl",
            apiData = ApiCallActionData(url = "zpl/landing"),
            extraData = SubTabExtraData(trackId = "zpl_league"),
            queryParams = "league_id=7",
        )
        // The cast fails unless the factory picks ZPLFragment for this sub tab.
        val page = TabFragmentFactory.getSubTabFragment(subTab, "zpl", 0) as ZPLFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the page at once, so it starts its load before the wait.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor { page.adapter?.itemCount == 2 }
        // The message is the rule being checked: with no bottom button, the footer stays GONE.
        assertEquals("a page without a bottom button keeps no empty footer", View.GONE, page.footer?.visibility)
        // The host is destroyed before the asserts; they read the request log and the items the
        // adapter already holds.
        host.destroy()

        // The sub tab's queryParams become the query of its api url: zpl/landing plus league_id=7
        // gives GET zpl/landing?league_id=7.
        assertTrue(requests().toString(), requests().contains("GET zpl/landing?league_id=7"))
        assertEquals(
            listOf("Match 1: Mumbai vs Chennai", "Match 2: Delhi vs Kolkata"),
            page.adapter?.items?.map { (it as TextTagItemData).title?.text },
        )
    }

    @Test
    fun theLiveTabsEventsSubTabShowsTheEventsOfTheEventsSearch() {
        // Only a page type and a post body are given, with no api data.
        val subTab = Tab.SubTab(pageType = "events_v2", searchPostBodyParams = "{\"page_type\":\"events_v2\"}")
        // For events_v2 the factory returns a SearchV14Fragment; the cast fails if it returns
        // anything else.
        val page = TabFragmentFactory.getSubTabFragment(subTab, "events_v2", 0) as SearchV14Fragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor { page.adapter.itemCount > 0 }
        host.destroy()

        // The events page posts to the events search rather than to get_search_results.
        assertTrue(requests().toString(), requests().contains("POST gw/goout/events/search"))
        assertEquals(
            listOf("Retro Night at Social \u00b7 Fri, 8 PM", "Sufi Evening at Farzi Cafe \u00b7 Sat, 9 PM", "Open Mic at Toit \u00b7 Sun, 7 PM"),
            page.adapter.items.map { (it as TextTagItemData).title?.text },
        )
    }
}
