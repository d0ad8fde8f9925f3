/*
 * Robolectric tests of the pay-at-restaurant status fragment, each against a stub server started
 * for that test instance and stopped after it. open attaches ZPayDiningStatusFragment for order
 * ZP18302 to a bare FragmentActivity. The fragment then loads from the status endpoint, and each
 * test waits, by sleeping and idling the main looper, until data shows. The tests then check
 * header alpha values and colors, the error overlay and its retry, and the click actions.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.dining.resPageV2.ResPageV2Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZPayDiningStatusFragmentTest {

    /**
     * Created per test instance, so each test gets its own request log.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theExpandedHeaderGivesWayToTheCollapsedOneAsThePageScrolls() {
        val fragment = open()
        val title = fragment.requireView().findViewById<TextView>(R.id.zpay_status_expanded_title)
        // Polls for up to 10 seconds until the expanded title has text, idling the main looper
        // after each 20 ms sleep.
        val deadline = System.currentTimeMillis() + 10_000
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Payment pending", title.text.toString())
        // single() fails on zero or several requests, so the page must have made exactly one
        // status call.
        assertTrue(server.requests().single().contains("gw/dining/zpay/status"))
        // State 0 is the expanded one: expanded header fully opaque, collapsed header and bottom
        // container transparent.
        assertEquals(0, fragment.toolbarState)
        assertEquals(1f, fragment.expandedHeaderView!!.alpha)
        assertEquals(0f, fragment.collapsedHeaderView!!.alpha)
        assertEquals(0f, fragment.bottomContainerView!!.alpha)
        assertEquals(Color.parseColor("#F4C119"), (fragment.headerContainer!!.background as ColorDrawable).color)

        // Collapses the app bar at once, without animation, so one idle is enough for the header
        // to switch to state 1.
        fragment.appBarLayout!!.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragment.toolbarState)
        assertEquals(0f, fragment.expandedHeaderView!!.alpha)
        assertEquals(1f, fragment.collapsedHeaderView!!.alpha)
        assertEquals("The Bombay Canteen", fragment.collapsedTitle!!.text.toString())
        assertEquals(Color.WHITE, (fragment.headerContainer!!.background as ColorDrawable).color)
    }

    @Test
    fun aStatusTheServerRefusesShowsTheErrorWhoseRetryLoadsThePage() {
        // The real handler is kept so the retry below can be answered with it.
        val status = server.handler("gw/dining/zpay/status")
        // The status route now answers with status "failed" and message "down".
        server.route("gw/dining/zpay/status") { Json.obj("status", "failed", "message", "down") }
        val fragment = open()
        val overlay = fragment.nitroOverlay!!
        // Waits up to 10000 ms until the overlay's no-content view is shown.
        AppTestKit.runUntil(10_000) { overlay.noContentView.isShown }
        assertTrue("the error shows in place of the loader", overlay.noContentView.isShown && !overlay.progressBar.isShown)

        // The real route is restored before the retry click, so the reload succeeds.
        server.route("gw/dining/zpay/status", status)
        overlay.noContentView.button.performClick()
        // The page counts as loaded once the whole overlay is no longer shown.
        AppTestKit.runUntil(10_000) { !overlay.isShown }
        assertEquals("Payment pending", fragment.headerTitle!!.text.toString())
    }

    @Test
    fun theModelsClickActionsRunAndTheBackIconClosesThePage() {
        val fragment = open()
        val activity = fragment.requireActivity()
        val deadline = System.currentTimeMillis() + 10_000
        // A non-null header value means the status answer has been applied to the view model.
        while (fragment.viewModel!!.getHeaderData().value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The model's click action runs through ObserverRouter kind 2; the header has no action, so
        // the back icon (ViewHolderOwner kind 26) closes the page.
        fragment.viewModel!!.handleClickAction(ActionItemData("open_res_page_v2"), null)
        assertEquals(ResPageV2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        fragment.headerIconView!!.performClick()
        // The back icon must end the activity, so isFinishing is true right after the click.
        assertTrue(activity.isFinishing)
    }

    /** The status page of payment ZP18302, added to a plain host as the pay-at-restaurant cart does. */
    private fun open(): ZPayDiningStatusFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The order id goes in through the map passed to newInstance.
        val fragment = ZPayDiningStatusFragment.newInstance(hashMapOf("order_id" to "ZP18302"))
        // commitNow adds the fragment synchronously, so requireView and the fragment's views work
        // as soon as open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
