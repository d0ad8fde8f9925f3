/*
 * Tests HomeListFragment against the stub server. The takeaway tab loads three rows and shows its
 * list after SHOW_LIST_DELAY. An unknown page type shows the overlay's no-content message and
 * button. A pull to refresh makes exactly one more page request and stops the spinner. The last
 * test repeats the stub's results to get thirty rows, scrolls away, pauses and resumes, scrolls
 * back up, and checks that a refresh keeps the first visible row at 0. Every wait polls: it sleeps
 * so other threads progress, idles the main looper so posted work runs, and gives up after ten
 * seconds.
 */
package com.library.zomato.ordering.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.data.tab.PageTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeListFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Adds the fragment with commitNow so its view exists at once, then polls until the condition
     * holds or time runs out. It returns the fragment either way, so a timeout shows up in the
     * caller's assertions.
     */
    private fun open(pageType: String?, until: (HomeListFragment) -> Boolean): HomeListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeListFragment.newInstance(null, pageType, LocationSearchSource.TAKEAWAY_HOME)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(fragment) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return fragment
    }

    @Test
    fun theTakeawayTabListsWhatEachRestaurantOffersForTakeaway() {
        val fragment = open(PageTypeEnum.PAGE_TAKEAWAY.pageType) { it.getAdapter().itemCount > 0 }

        // The stub answers the takeaway tab with three rows.
        assertEquals(3, fragment.getAdapter().itemCount)
        // The list is checked for visibility only after SHOW_LIST_DELAY ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(HomeListFragment.SHOW_LIST_DELAY))
        assertEquals(View.VISIBLE, fragment.recyclerView?.visibility)
    }

    @Test
    fun aTabTheServerHasNothingForShowsItsMessageInsteadOfTheList() {
        // This waits on the overlay rather than on items, because a tab with nothing to show
        // leaves the adapter empty.
        val fragment = open("unknown") { it.homeNitroOverlay.visibility == View.VISIBLE }

        assertEquals("Nothing to show here yet", fragment.homeNitroOverlay.data?.noContentViewData?.message)
        assertTrue(fragment.homeNitroOverlay.noContentView.button.isShown)
        assertEquals(0, fragment.getAdapter().itemCount)
    }

    @Test
    fun pullingTheListDownLoadsTheTabAgainAndStopsTheSpinner() {
        val fragment = open(PageTypeEnum.PAGE_TAKEAWAY.pageType) { it.getAdapter().itemCount > 0 }
        // Counts requests whose text contains PAGE_URL. Checks compare against the count after the
        // first load, not an absolute number.
        val calls = { server.requests().count { HomeListViewModel.PAGE_URL in it } }
        val before = calls()
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.home_list_refresh)

        AppTestKit.pullToRefresh(swipe)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits while no new request has been seen or while the spinner still runs, so both the
        // call and its completion are covered.
        while ((calls() == before || swipe.isRefreshing) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Exactly one extra request is allowed: a single pull must not load the tab twice.
        assertEquals("requests: " + server.requests(), before + 1, calls())
        assertFalse(swipe.isRefreshing)
        assertEquals(3, fragment.getAdapter().itemCount)
    }

    @Test
    fun aPullAtTheTopKeepsTheListAtItsTopNotWhereItWasWhenThePageWasLastLeft() {
        // A longer takeaway tab: its three restaurants ten times over.
        val page = server.handler(HomeListViewModel.PAGE_URL)
        // The new route calls the original handler, then returns a copy of its answer with results
        // replaced by ten concatenated copies, so 3 rows become 30. Kotlin's map plus builds a new
        // map and leaves the handler's answer untouched.
        server.route(HomeListViewModel.PAGE_URL) { r ->
            @Suppress("UNCHECKED_CAST") val answer = page.handle(r) as Map<String, Any?>
            answer + ("results" to List(10) { answer["results"] as List<*> }.flatten())
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = HomeListFragment.newInstance(null, PageTypeEnum.PAGE_TAKEAWAY.pageType, LocationSearchSource.TAKEAWAY_HOME)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Each pass advances 100 ms of looper time. After the loop it always advances
        // SHOW_LIST_DELAY more, so settle { true } does only that final advance.
        val settle = { done: () -> Boolean ->
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(HomeListFragment.SHOW_LIST_DELAY))
        }
        settle { fragment.getAdapter().itemCount == 30 }
        val layout = fragment.recyclerView!!.layoutManager as androidx.recyclerview.widget.LinearLayoutManager

        // Scrolled down, the page is left and come back to; the user scrolls back up and pulls.
        fragment.recyclerView!!.scrollToPosition(25)
        settle { true }
        // Pausing and then resuming the activity, while scrolled to row 25, is the
        // leave-and-return step.
        controller.pause().resume()
        fragment.recyclerView!!.scrollToPosition(0)
        settle { true }
        // Confirms the list is at its top before the pull, so the final check measures only the
        // refresh.
        assertEquals(0, layout.findFirstVisibleItemPosition())
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.home_list_refresh)
        val calls = { server.requests().count { HomeListViewModel.PAGE_URL in it } }
        val before = calls()
        AppTestKit.pullToRefresh(swipe)
        // Waits for a new page request and for the spinner to stop, so the list has been rebuilt
        // from the refreshed data before its position is read.
        settle { calls() > before && !swipe.isRefreshing }

        assertEquals(0, layout.findFirstVisibleItemPosition())
    }
}
