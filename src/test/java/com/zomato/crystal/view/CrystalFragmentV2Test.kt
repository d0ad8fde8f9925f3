/*
 * Drives CrystalActivityV2 and its CrystalFragmentV2 against one StubServer per class. Each test
 * that needs a particular answer routes order/crystal itself and counts requests with an
 * AtomicInteger. The tests cover several behaviours: the loader shows while a held answer is
 * pending, the header button stays hidden when none is sent, and the page fetches again after
 * being restored from saved state. They also cover an error view whose tap retries, the
 * container's laid-out height becoming expandedHeight, and the status title being laid out inside
 * the window.
 */
package com.zomato.crystal.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2Test {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class. Routes set by one test stay in place until another test
            // sets them again.
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * runUntil gets 5000 and the condition. The assert afterwards makes the test fail if the
     * condition still does not hold, instead of letting it carry on.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun theLoaderShowsWhileTheOrderIsFetchedAndGoesWithTheAnswer() {
        val answer = CountDownLatch(1)
        // Counts requests to order/crystal so the test can see when the page asks again.
        val asked = java.util.concurrent.atomic.AtomicInteger()
        server.route("order/crystal") {
            asked.incrementAndGet()
            // The handler holds its answer on the latch, which keeps the loader on screen until
            // countDown.
            answer.await(5, TimeUnit.SECONDS)
            Json.obj("header_data", Json.obj("title", Json.obj("text", "Order placed")))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("order_id", "7002")
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        // Idling the main looper lets the page start its load and show the loader before the first
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        val loader = activity.findViewById<View>(R.id.crystal_loader)
        assertEquals(View.VISIBLE, loader.visibility)

        answer.countDown()
        // After the answer arrives, the loader must be GONE and the title must show the answer's
        // text.
        waitFor { loader.visibility == View.GONE }
        assertEquals("Order placed", activity.findViewById<TextView>(R.id.crystal_status_title).text.toString())
        // The order sends no header button, so none shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.crystal_action_button).visibility)

        // Restored from its saved state after the app was stopped (new view model), the page asks for the order again.
        val saved = android.os.Bundle()
        // The first activity saves its state and is destroyed, and a new one is set up from that
        // bundle. The count reaching 2 shows that the restored page fetches the order again rather
        // than relying on the saved state.
        controller.pause().saveInstanceState(saved).stop().destroy()
        Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup(saved)
        waitFor { asked.get() == 2 }
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorWhoseRetryLoadsThePageAndTheLaidOutPageTakesItsHeight() {
        val asked = java.util.concurrent.atomic.AtomicInteger()
        server.route("order/crystal") {
            // The first request throws inside the handler, so the first load fails. Every later
            // request gets a normal answer.
            if (asked.incrementAndGet() == 1) throw IllegalStateException("down")
            Json.obj("header_data", Json.obj("title", Json.obj("text", "Order placed")))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("order_id", "7003")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        val error = activity.findViewById<View>(R.id.crystal_error)
        // Waits until exactly one request has been made and the error view is visible.
        waitFor { asked.get() == 1 && error.visibility == View.VISIBLE }
        assertEquals("the loader ends with the failure", View.GONE, activity.findViewById<View>(R.id.crystal_loader).visibility)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CrystalFragmentV2>().first()
        // The container must be laid out with a positive height, and expandedHeight takes that
        // same value.
        assertTrue(fragment.containerLayout!!.height > 0)
        assertEquals(fragment.containerLayout!!.height, fragment.expandedHeight)

        // Tapping the error view retries the load. This makes the second request, which succeeds
        // and hides the error.
        error.performClick()
        waitFor { asked.get() == 2 && activity.findViewById<TextView>(R.id.crystal_status_title).text.toString() == "Order placed" }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun theOrdersStatusShowsOnTheScreenOfASmallPhone() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("order_id", "7004")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        val status = activity.findViewById<TextView>(R.id.crystal_status_title)
        waitFor { status.text.toString() == "Order placed" }
        // getLocationInWindow writes x and y into the array; index 1 is the title's top edge.
        val top = IntArray(2).also { status.getLocationInWindow(it) }[1]
        // The title must have a height and must end no lower than the bottom of the decor view.
        assertTrue("status ${status.height} high at $top", status.height > 0 && top + status.height <= activity.window.decorView.height)
        // Nothing the answer leaves empty takes a blank line on the page.
        assertEquals(emptyList<View>(), AppTestKit.blankTexts(activity.window.decorView))
    }
}
