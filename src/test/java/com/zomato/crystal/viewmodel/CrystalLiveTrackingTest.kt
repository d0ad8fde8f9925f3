package com.zomato.crystal.viewmodel

import android.os.Looper
import com.zomato.crystal.init.OrderTrackingCommunicator
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import io.moquette.broker.Server
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.Properties

/** The order's live updates come over MQTT from a broker on 127.0.0.1 (Moquette) standing in for the server's. */
@RunWith(RobolectricTestRunner::class)
class CrystalLiveTrackingTest {

    private val server = StubServer.startForApp()
    private val brokerPort = ServerSocket(0).use { it.localPort }
    private val broker = Server().apply {
        startServer(Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", brokerPort.toString())
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
            setProperty("websocket_port", "disabled")
        })
    }

    @After
    fun stop() {
        broker.stopServer()
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun theRiderPositionAndStatusPushedOnTheOrdersTopicReachThePage() {
        OrderTrackingSDK.init(object : OrderTrackingCommunicator {
            override fun getDeviceId() = "device-1"
            override fun getToken() = "token-1"
        })
        server.route("order/crystal") {
            Json.obj(
                "header_data", Json.obj("title", Json.obj("text", "Out for delivery")),
                "mqtt_data", Json.obj("broker_url", "tcp://127.0.0.1:$brokerPort", "topic", "order/7001/rider", "qos", 1)
            )
        }
        val viewModel = CrystalFragmentV2VMImpl("7001", "1")
        viewModel.fetchCrystalData(false, null)
        waitFor { viewModel.orderStatusLiveData.value?.title?.text == "Out for delivery" }
        waitFor { broker.listConnectedClients().any { it.clientID == "device-1" } }

        val rider = MqttClient("tcp://127.0.0.1:$brokerPort", "rider-app", MemoryPersistence())
        rider.connect()
        val message = """{"latitude": 12.97, "longitude": 77.59, "header_data": {"title": {"text": "Arriving now"}}}"""
        // The subscription is made once the page's client is connected; publish until it is heard.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.riderLocationLiveData.value == null && System.currentTimeMillis() < deadline) {
            rider.publish("order/7001/rider", message.toByteArray(), 1, false)
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        rider.disconnect()

        assertEquals(12.97, viewModel.riderLocationLiveData.value!!.latitude, 0.0)
        assertEquals(77.59, viewModel.riderLocationLiveData.value!!.longitude, 0.0)
        assertEquals("Arriving now", viewModel.orderStatusLiveData.value?.title?.text)
        viewModel.stopLiveTracking()
    }
}
