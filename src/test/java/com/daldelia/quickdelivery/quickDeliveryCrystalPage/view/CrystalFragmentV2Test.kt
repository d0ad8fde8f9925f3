package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2Test {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    private fun open(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CrystalFragmentV2.newInstance("c1", "qd42")).commitNow()
        return activity
    }

    @Test
    fun theOrderStatusIsShownAndAskedAgainAfterTheInterval() {
        val activity = open()
        val asked = { server.requests().count { it.startsWith("GET quick_delivery/order/crystal?") && it.contains("order_id=qd42") } }

        waitFor { activity.findViewById<TextView>(R.id.qd_crystal_status_title).text.toString() == "Order confirmed" }
        assertEquals("Your order is being packed", activity.findViewById<TextView>(R.id.qd_crystal_status_subtitle).text.toString())
        assertEquals(1, asked())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitFor { asked() == 2 }
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorWhoseRetryLoadsThePage() {
        var calls = 0
        server.route("quick_delivery/order/crystal") {
            calls++
            if (calls == 1) throw IllegalStateException("down")
            Json.obj("header_data", Json.obj("title", Json.obj("text", "Order confirmed")))
        }
        val activity = open()
        val overlay = activity.findViewById<LoadingErrorOverlay>(R.id.qd_crystal_overlay)

        waitFor { overlay.button.visibility == View.VISIBLE }
        overlay.button.performClick()
        waitFor { activity.findViewById<TextView>(R.id.qd_crystal_status_title).text.toString() == "Order confirmed" }
        assertEquals(View.GONE, overlay.button.visibility)
    }
}
