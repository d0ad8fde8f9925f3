/*
 * Opens the order tracking activity with the intent the registered ordering initializer builds,
 * carrying an order id. It then checks how often the page asks the stub server for that order. The
 * main looper is paused, so each test drives time itself: it advances the looper and sleeps
 * briefly so that responses from background threads get delivered. One server serves the whole
 * class, and each test uses its own order id, so request counts are filtered by that id. The
 * activity is destroyed after every test.
 */
package com.zomato.crystal.viewmodel

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.CommunicatorRegistry
import com.application.zomato.R
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The order tracking page, opened as the ordering bridge opens it, reads its order through [CrystalViewModel2]. */
@RunWith(RobolectricTestRunner::class)
class CrystalViewModel2Test {

    companion object {
        /**
         * Assigned once in startServer, before any test of the class runs.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * The Robolectric application, used as the context for the order intent.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Null until open builds an activity; kept so destroy can end its lifecycle after each test.
     */
    private var controller: ActivityController<CrystalActivityV2>? = null

    @After
    fun destroy() {
        controller?.destroy()
    }

    private fun open(orderId: String): CrystalActivityV2 {
        // Called before the activity is built, because setup creates the page at once.
        AppTestKit.givePlayServicesVersion()
        // Both !! fail the test at once if no ordering initializer is registered or it returns no
        // intent.
        val intent = CommunicatorRegistry.orderingInitializer!!.createOrderIntent(app, "key_interaction_source_order_tracking")!!
            .putExtra(CrystalFragmentV2.KEY_ORDER_ID, orderId)
        // setup() runs the activity through create, start and resume, so the first page request
        // starts here.
        controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        return controller!!.get()
    }

    /**
     * The trailing & stops prefix matches: the pattern for id 710 does not match a request for
     * 7101.
     */
    private fun pageRequests(orderId: String) =
        server.requests().count { it.startsWith("GET order/crystal?") && it.contains("order_id=$orderId&") }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is wall-clock time; the looper's clock is advanced separately inside the
        // loop.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round moves the paused main looper 100 ms ahead so scheduled polls can fire,
            // then sleeps 20 ms of real time so network threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Fails the test if the condition still does not hold after 10 seconds.
        assertTrue(done())
    }

    @Test
    fun thePageShowsTheOrdersStatusFromTheServerAndAsksAgainAfterTheInterval() {
        val activity = open("7101")
        val title = activity.findViewById<TextView>(R.id.crystal_status_title)
        waitFor { title.text.toString() == "Order placed" }
        assertEquals("The restaurant has received your order", activity.findViewById<TextView>(R.id.crystal_status_subtitle).text.toString())
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.crystal_fragment_container) as CrystalFragmentV2
        val viewModel: CrystalViewModel2 = fragment.viewModel
        // Polling is on after the first response arrives.
        assertEquals(true, viewModel.getShouldEnablePollingLD().value)
        // The order's timeline: the stage reached so far, as a row of the page's list.
        assertEquals(1, viewModel.getTimelineItems().size)
        waitFor { AppTestKit.texts(activity.findViewById(R.id.crystal_snippets)) == listOf("Order placed", "The restaurant has received your order") }
        assertTrue(viewModel.isOrderActive())
        // Only the first load so far, because no looper time has passed beyond what waitFor
        // advanced.
        assertEquals(1, pageRequests("7101"))

        // Ten seconds of looper time lets the scheduled poll fire, and the test expects exactly
        // one more request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitFor { pageRequests("7101") == 2 }
    }

    @Test
    fun aPollDueWhileThePageIsPausedIsDroppedAndThePageAsksOnResume() {
        val activity = open("7102")
        waitFor { activity.findViewById<TextView>(R.id.crystal_status_title).text.toString() == "Order placed" }
        assertEquals(1, pageRequests("7102"))

        controller!!.pause()
        // Eleven seconds of looper time pass while paused, covering at least one poll the page
        // would otherwise send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Real time for any request already begun on a background thread to reach the server
        // before counting.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no poll while paused", 1, pageRequests("7102"))

        // Resuming alone must bring the second request, with no further looper time advanced.
        controller!!.resume()
        waitFor { pageRequests("7102") == 2 }
    }

    @Test
    fun pollingStopsOnceTheServerGivesNoInterval() {
        // The default handler is kept and restored in finally, because the server is shared by
        // later tests.
        val served = server.handler("order/crystal")
        val asked = AtomicInteger()
        // The first call gives interval 1, the second throws, and the third and later give "Order
        // picked up" with interval 0.
        server.route("order/crystal") {
            val n = asked.incrementAndGet()
            if (n == 2) throw IllegalStateException("a failed poll is followed by the next one")
            Json.obj(
                "header_data", Json.obj("title", Json.obj("text", if (n >= 3) "Order picked up" else "Order placed")),
                "polling_interval", if (n >= 3) 0 else 1
            )
        }
        try {
            val activity = open("7103")
            // Reaching the third call shows that the failed second poll did not end polling.
            waitFor { asked.get() == 3 }
            // Five more seconds at interval 0 must bring no fourth call.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("no poll after interval 0", 3, asked.get())
            assertEquals("the last poll's status shows", "Order picked up", activity.findViewById<TextView>(R.id.crystal_status_title).text.toString())
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.crystal_fragment_container) as CrystalFragmentV2
            assertEquals(false, fragment.viewModel.getShouldEnablePollingLD().value)
        } finally {
            server.route("order/crystal", served)
        }
    }
}
