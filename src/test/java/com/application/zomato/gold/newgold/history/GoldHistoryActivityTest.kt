/*
 * Robolectric tests that open the Gold history page through the deep link router against a stub
 * server. Membership endpoint state is reset before the server starts and again after it stops, so
 * a plan bought in one test is not seen by the next. openHistory sends the link through
 * DeepLinkRouter, checks that the router started GoldHistoryActivity, builds that activity from
 * the same intent and waits until its pager has an adapter. One test buys a plan and checks the
 * tabs, header, row margin and Payments tab. The other holds the tab request on a latch, so the
 * loading state is seen before the server's refusal arrives.
 */
package com.application.zomato.gold.newgold.history

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.Json
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GoldHistoryActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        MembershipEndpoints.reset()
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        MembershipEndpoints.reset()
    }

    /**
     * Polls done through AppTestKit.runUntil for up to 10 000 ms.
     */
    private fun waitFor(done: () -> Boolean) = runUntil(10_000, done)

    /** A paid 12 month plan, bought as the cart does: the order placed, then paid. */
    private fun buyPlan() = AppTestKit.buyGoldPlan(server, "2", "1060.82")

    private fun openHistory(): GoldHistoryActivity {
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://gold_history").putExtra("isSourceInApp", true)
        // setup() takes the router through create, start and resume, and the routing result is
        // read from the activity it started.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(GoldHistoryActivity::class.java.name, opened.component?.className)

        // The page is built from the router's own intent, so any extras the router added reach it.
        val activity = Robolectric.buildActivity(GoldHistoryActivity::class.java, opened).setup().get()
        waitFor { activity.viewPager?.adapter != null }
        return activity
    }

    @Test
    fun theHistoryLinkOpensTheTabsAndTheFirstListsThePlanHeld() {
        buyPlan()
        val activity = openHistory()
        val tabs = activity.tabLayout!!
        assertEquals("requests: " + server.requests(), listOf("Memberships", "Payments"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Your Gold history", activity.headerTextView!!.text.toString())
        assertEquals("See your plan", activity.actionButton!!.text.toString())

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<GoldHistoryFragment>().first()
        waitFor { fragment.adapter.itemCount > 0 }
        // The loader overlay must be GONE once the first tab has entries.
        assertEquals("the loader ends once the tab's entries show", android.view.View.GONE, fragment.overlay.visibility)
        // Exactly one row is expected: the one plan bought in buyPlan.
        assertEquals("requests: " + server.requests(), 1, fragment.adapter.itemCount)
        // The plan's row keeps the page's side margin, as the header and button do.
        val row = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.title)
        // getLocationOnScreen fills x at index 0 and y at index 1; only x is compared with the
        // base spacing.
        val at = IntArray(2).also { row.getLocationOnScreen(it) }
        assertEquals(row.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), at[0])
        // The Payments tab lists the order paid, not the plan held again.
        activity.viewPager!!.currentItem = 1
        val shown = { AppTestKit.texts(activity.viewPager!!) }
        waitFor { shown().any { it.startsWith("Order ") } }
        // The wait's condition is asserted again, so a timeout fails with the texts that were
        // shown at that moment.
        assertTrue("shown: ${shown()}", shown().any { it.startsWith("Order ") })
    }

    @Test
    fun aTabTheServerRefusesShowsTheServersReason() {
        val reason = "Your payments are being updated, check back soon"
        val answer = CountDownLatch(1)
        // The handler blocks for up to 5 s until the latch is released, then answers with status
        // failed and the reason as its message.
        server.route("v2/gold/history/tab") { answer.await(5, TimeUnit.SECONDS); Json.obj("status", "failed", "message", reason) }
        val activity = openHistory()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<GoldHistoryFragment>().first()
        // While the answer is held back, the overlay shows no text.
        assertEquals("shown while the tab loads", emptyList<String>(), AppTestKit.texts(fragment.overlay))
        // Releases the held answer so the refusal can reach the fragment.
        answer.countDown()
        waitFor { AppTestKit.texts(fragment.overlay).isNotEmpty() }
        val shown = AppTestKit.texts(fragment.overlay)
        assertTrue("shown: $shown, requests: ${server.requests()}", reason in shown)
    }
}
