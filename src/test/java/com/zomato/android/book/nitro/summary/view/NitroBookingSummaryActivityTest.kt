/*
 * Follows a booking deep link from the router to the booking summary page and checks what the page
 * shows. The test runs DeepLinkBookingRunnable on a router activity that is built but not set up,
 * and checks the booking source it records. It then picks the one summary intent among the
 * activities started, builds the page from it and waits until the snippet divider is visible,
 * which it treats as the booking having loaded. Last, it checks the title text, the title's left
 * inset against the error text's padding, and that the only request carried the order id.
 */
package com.zomato.android.book.nitro.summary.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkBookingRunnable
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.book.init.BookKitHandler
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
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
class NitroBookingSummaryActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Runs the condition until it holds or the time limit passes, then asserts it, so a timeout
     * fails the test instead of passing silently.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun aBookingDeepLinkOpensTheSummaryWhichShowsTheServedBooking() {
        // The router is built but not set up; it only serves as the context that starts
        // activities.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java).get()
        DeepLinkBookingRunnable(router, "BK18002", "sms").run()
        assertEquals("deepLink", BookKitHandler.source)
        val started = generateSequence { shadowOf(router).nextStartedActivity }.toList()
        // single fails if there are no summary intents or several, so exactly one summary is
        // opened.
        val summary: Intent = started.single { it.component?.className == NitroBookingSummaryActivity::class.java.name }
        assertEquals("sms", summary.getStringExtra("booking_source"))

        val activity = Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, summary).setup().get()
        waitFor { activity.snippetDivider.visibility == View.VISIBLE }
        val title = activity.binding.snippet13View.findViewById<TextView>(R.id.title)
        assertEquals("Social", title.text.toString())
        // The booking's words keep off the screen's left edge, as the page's message line does.
        val words = IntArray(2).also { title.getLocationOnScreen(it) }[0] + title.totalPaddingLeft
        assertTrue("the booking's name starts $words px in", words >= activity.binding.errorText.paddingLeft)
        // single also fails if the page sent more than one request.
        assertTrue(server.requests().single().contains("order_id=BK18002"))
    }
}
