package com.zomato.crystal.view

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CrystalActivityV2Test {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun thePageShowsTheOrderStatusAndPollsUntilTheServerStops() {
        val orderIds = mutableListOf<String?>()
        val stages = listOf("Order placed", "Out for delivery", "Order delivered")
        server.route("order/crystal") { request ->
            orderIds += request.param("order_id")
            val stage = minOf(orderIds.size - 1, stages.size - 1)
            Json.obj(
                "header_data", Json.obj("title", Json.obj("text", stages[stage])),
                "polling_interval", if (stage == stages.size - 1) 0 else 1
            )
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("order_id", "7001")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        val title = { activity.findViewById<TextView>(R.id.crystal_status_title).text.toString() }

        waitFor { title() == "Order placed" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { title() == "Out for delivery" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { title() == "Order delivered" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("polling stops once the server gives no interval", listOf("7001", "7001", "7001"), orderIds)
    }
}
