/*
 * Hosts the awards fragment in a plain FragmentActivity, with a stub server started per test and
 * the page-details endpoint routed to a single section header. The test waits for the adapter to
 * fill and lays the list out at a fixed size so its rows exist. It then checks that the served
 * title is shown and the loading overlay is gone. Finally it checks that a pull to refresh ends
 * with the spinner stopped and a second page-details request logged.
 */
package com.library.zomato.ordering.zomatoAwards

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoAwardsFragmentTest {

    /**
     * A new server is started for each test instance and stopped in stop after each test.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /** The served sections show in place of the loader, and a pull to refresh loads them again and stops its spinner. */
    @Test
    fun theAwardsShowOnceLoadedAndAPullToRefreshEndsWithTheReload() {
        server.route("gw/gamification/awards/page-details") {
            Json.obj("response", Json.obj("results", listOf(Json.obj("type", "section_header_type_4",
                "section_header_type_4", Json.obj("title", Json.obj("text", "Best biryani in town"))))))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ZomatoAwardsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waits until the adapter holds at least one row, which is the sign the routed answer was
        // parsed.
        AppTestKit.runUntil(5000) { page.adapter!!.itemCount > 0 }

        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView creates row views only once it is measured and laid out, so it is given an
        // exact 720 by 1200 size.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1200)
        // The failure message is the list's texts, so a miss shows what was on screen instead.
        assertTrue(texts(list).toString(), "Best biryani in town" in texts(list))
        assertEquals(View.GONE, page.parentOverlay.visibility)

        AppTestKit.pullToRefresh(page.swipeRefreshLayout)
        AppTestKit.runUntil(5000) { !page.swipeRefreshLayout.isRefreshing }
        assertFalse(page.swipeRefreshLayout.isRefreshing)
        // Two requests: the first load and the refresh.
        assertEquals(2, server.requests().count { it.contains("awards/page-details") })
    }
}
