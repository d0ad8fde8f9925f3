/*
 * Runs the tracking page end to end over MQTT. Each test gets its own StubServer and a Moquette
 * broker on a free local port, and a Paho MqttClient publishes rider updates on the order's topic.
 * The page's client connects with an id taken from the communicator or from ANDROID_ID, and the
 * tests confirm this by listing the broker's connected clients. Between steps the tests idle the
 * main looper, where the page applies updates. The cases cover the rider moving on a first open,
 * pushed position and status, a pushed position replaced by a newer server answer that a failed
 * reload does not undo, and a status and position published back to back.
 */
package com.zomato.crystal.viewmodel

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.CommunicatorRegistry
import com.application.zomato.R
import com.zomato.crystal.init.OrderTrackingCommunicator
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import com.zomato.stubs.TrackingEndpoints
import io.moquette.broker.Server
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket
import java.util.Properties

/** The order's live updates come over MQTT from a broker on 127.0.0.1 (Moquette) standing in for the server's. */
@RunWith(RobolectricTestRunner::class)
class CrystalLiveTrackingTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a fresh server and broker, and
     * stop() shuts both down.
     */
    private val server = StubServer.startForApp()
    /**
     * Binding port 0 makes the operating system pick a free port. The socket is closed straight
     * away so the broker can bind that port.
     */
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
        // Clears StubServer.BASE_URL_PROPERTY so its value does not carry into the next test.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * The assert after runUntil makes a wait that times out fail the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    /** Opens the tracking page of order 700[n] as device-[n]. */
    private fun openTracking(n: Int): ActivityController<CrystalActivityV2> {
        // The device id and token carry n, so the broker's client list shows which page connected,
        // for example device-1 for openTracking(1).
        OrderTrackingSDK.init(object : OrderTrackingCommunicator {
            override fun getDeviceId() = "device-$n"
            override fun getToken() = "token-$n"
        })
        // Called before the activity is built, so the map can be set up.
        AppTestKit.givePlayServicesVersion()
        // The ordering initializer builds the intent for the tracking flow, and KEY_ORDER_ID then
        // sets the order as "700" followed by n.
        val intent = CommunicatorRegistry.orderingInitializer!!.createOrderIntent(RuntimeEnvironment.getApplication(), "key_interaction_source_order_tracking")!!
            .putExtra(CrystalFragmentV2.KEY_ORDER_ID, "700$n")
        return Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
    }

    /** The page subscribes once its client is connected: [riderApp] publishes [message] on [topic] until [heard]. */
    private fun publishUntil(riderApp: MqttClient, topic: String, message: String, heard: () -> Boolean) {
        // Gives the retry loop a five-second deadline.
        val deadline = System.currentTimeMillis() + 5000
        while (!heard() && System.currentTimeMillis() < deadline) {
            // Sent with QoS 1 and retain set to false, so a message sent before the page
            // subscribes is not kept for it. Repeating the publish every 100 ms covers that gap.
            riderApp.publish(topic, message.toByteArray(), 1, false)
            Thread.sleep(100)
            // Lets the page apply any message that has arrived before heard() is checked again.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anOrderOutForDeliveryAsTheStartOpensItShowsTheServersRiderMovingSignedInWithTheDevicesId() {
        // Points the page at the local broker through the system property keys from
        // TrackingEndpoints, and sets the order age property to 40. Both are cleared again before
        // the asserts.
        System.setProperty(TrackingEndpoints.MQTT_BROKER_PROPERTY, "tcp://127.0.0.1:$brokerPort")
        System.setProperty(TrackingEndpoints.ORDER_AGE_PROPERTY, "40")
        val app = RuntimeEnvironment.getApplication()
        // The page's MQTT client is expected to connect with this ANDROID_ID as its id, which the
        // last assert checks.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-9")
        AppTestKit.givePlayServicesVersion()
        val intent = CommunicatorRegistry.orderingInitializer!!.createOrderIntent(app, "key_interaction_source_order_tracking")!!.putExtra(CrystalFragmentV2.KEY_ORDER_ID, "7009")
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.crystal_fragment_container) as CrystalFragmentV2
        val top = page.childFragmentManager.findFragmentById(R.id.crystal_top_container) as CrystalTopFragmentV2
        // The rider's latitude, or null while the marker list is missing or does not hold exactly
        // one rider marker.
        val rider = { top.crystalMapView?.mapFragment?.markerDataList?.singleOrNull { it.id == "rider" }?.latitude }
        // Keeps the distinct latitudes seen, in order, so three different values show that the
        // rider has moved.
        val seen = LinkedHashSet<Double>()
        val end = System.currentTimeMillis() + 10_000
        // Each round moves the main looper's clock on by one second, then sleeps 200 ms of real
        // time for the network. The loop ends at three positions or after ten seconds.
        while (System.currentTimeMillis() < end && seen.size < 3) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(200)
            rider()?.let { seen.add(it) }
        }
        // Cleared before the asserts, so a failing assert does not leave the properties set for
        // later tests.
        System.clearProperty(TrackingEndpoints.MQTT_BROKER_PROPERTY)
        System.clearProperty(TrackingEndpoints.ORDER_AGE_PROPERTY)
        assertTrue(seen.toString(), seen.size >= 3)
        // Shows that the page's client used ANDROID_ID as its client id when connecting to the
        // broker.
        assertTrue(broker.listConnectedClients().toString(), broker.listConnectedClients().any { it.clientID == "device-9" })
        // The activity is destroyed at the end of the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theRiderPositionAndStatusPushedOnTheOrdersTopicReachThePage() {
        // The answer has a status, restaurant and rider markers, and mqtt_data naming the broker,
        // the topic "order/7001/rider" and QoS 1.
        server.route("order/crystal") {
            Json.obj(
                "header_data", Json.obj("title", Json.obj("text", "Out for delivery")),
                "map_data", Json.obj("markers", listOf(Json.obj("id", "restaurant", "latitude", 28.55, "longitude", 77.10),
                    Json.obj("id", "rider", "latitude", 28.5506, "longitude", 77.109))),
                "mqtt_data", Json.obj("broker_url", "tcp://127.0.0.1:$brokerPort", "topic", "order/7001/rider", "qos", 1)
            )
        }
        val controller = openTracking(1)
        val activity = controller.get()
        val title = activity.findViewById<TextView>(R.id.crystal_status_title)
        val page = activity.supportFragmentManager.findFragmentById(R.id.crystal_fragment_container) as CrystalFragmentV2
        val top = page.childFragmentManager.findFragmentById(R.id.crystal_top_container) as CrystalTopFragmentV2
        // Uses single, which throws if the list holds no rider marker or several; the other tests
        // use singleOrNull.
        val rider = { top.crystalMapView?.mapFragment?.markerDataList?.single { it.id == "rider" } }
        // First the page must show the server's status and place the rider from the answer.
        waitFor { title.text.toString() == "Out for delivery" && rider() != null }
        // Then the test waits until the page's client, device-1, is connected, so publishing can
        // reach its subscription.
        waitFor { broker.listConnectedClients().any { it.clientID == "device-1" } }

        // A separate client id for the publisher. An MQTT broker disconnects an existing client
        // when another connects with the same id.
        val riderApp = MqttClient("tcp://127.0.0.1:$brokerPort", "rider-app", MemoryPersistence())
        riderApp.connect()
        // One message carries both a new position and a header_data status.
        val message = """{"latitude": 12.97, "longitude": 77.59, "header_data": {"title": {"text": "Arriving now"}}}"""
        publishUntil(riderApp, "order/7001/rider", message) { rider()!!.latitude == 12.97 }
        riderApp.disconnect()

        // The rider moves on the page's map and the page shows the pushed status.
        assertEquals(12.97, rider()!!.latitude!!, 0.0)
        assertEquals(77.59, rider()!!.longitude!!, 0.0)
        // The restaurant marker keeps its position from the server; only the rider moves.
        assertEquals(28.55, top.crystalMapView!!.mapFragment!!.markerDataList!![0].latitude!!, 0.0)
        assertEquals("Arriving now", title.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun aRiderPositionPushedBeforeTheLastAnswerIsNotShownAgainAfterATurn() {
        // Counts requests so the test knows when the reload after recreate has happened.
        val asked = java.util.concurrent.atomic.AtomicInteger()
        server.route("order/crystal") {
            val n = asked.incrementAndGet()
            // The first answer places the rider at 28.5506 and the second at 28.552. The third and
            // every later request throw.
            if (n >= 3) throw IllegalStateException("down")
            Json.obj(
                "header_data", Json.obj("title", Json.obj("text", "Out for delivery")),
                "map_data", Json.obj("markers", listOf(Json.obj("id", "rider", "latitude", if (n == 1) 28.5506 else 28.552, "longitude", 77.109))),
                "mqtt_data", Json.obj("broker_url", "tcp://127.0.0.1:$brokerPort", "topic", "order/7002/rider", "qos", 1)
            )
        }
        val controller = openTracking(2)
        fun rider(): Double? {
            val page = controller.get().supportFragmentManager.findFragmentById(R.id.crystal_fragment_container) as CrystalFragmentV2
            val top = page.childFragmentManager.findFragmentById(R.id.crystal_top_container) as CrystalTopFragmentV2
            return top.crystalMapView?.mapFragment?.markerDataList?.singleOrNull { it.id == "rider" }?.latitude
        }
        // Waits for the first answer's position and for the page's client, device-2, to connect.
        waitFor { rider() == 28.5506 && broker.listConnectedClients().any { it.clientID == "device-2" } }
        val riderApp = MqttClient("tcp://127.0.0.1:$brokerPort", "rider-app-2", MemoryPersistence())
        riderApp.connect()
        // The pushed position 12.97 replaces the first answer's rider position.
        publishUntil(riderApp, "order/7002/rider", """{"latitude": 12.97, "longitude": 77.59}""") { rider() == 12.97 }
        riderApp.disconnect()
        assertEquals(12.97, rider()!!, 0.0)

        // Back on the page, the server's newer answer places the rider; the turn's own reload then fails.
        controller.pause().resume()
        waitFor { rider() == 28.552 }
        // Recreating the activity leads to the third request, which fails.
        controller.recreate()
        waitFor { asked.get() == 3 }
        // Lets the page handle the failed reload before the rider is read.
        shadowOf(Looper.getMainLooper()).idle()
        // After the failed reload the rider must stay at 28.552 from the last answer, not go back
        // to the earlier pushed 12.97.
        assertEquals(28.552, rider()!!, 0.0)
        controller.pause().stop().destroy()
    }

    @Test
    fun aStatusPushedJustBeforeARiderPositionIsStillShown() {
        // A single answer with one rider marker and the topic "order/7003/rider".
        server.route("order/crystal") {
            Json.obj(
                "header_data", Json.obj("title", Json.obj("text", "Out for delivery")),
                "map_data", Json.obj("markers", listOf(Json.obj("id", "rider", "latitude", 28.5506, "longitude", 77.109))),
                "mqtt_data", Json.obj("broker_url", "tcp://127.0.0.1:$brokerPort", "topic", "order/7003/rider", "qos", 1)
            )
        }
        val controller = openTracking(3)
        val title = controller.get().findViewById<TextView>(R.id.crystal_status_title)
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.crystal_fragment_container) as CrystalFragmentV2
        val top = page.childFragmentManager.findFragmentById(R.id.crystal_top_container) as CrystalTopFragmentV2
        val rider = { top.crystalMapView?.mapFragment?.markerDataList?.singleOrNull { it.id == "rider" }?.latitude }
        // Waits for the answer's rider position and for the page's client, device-3, to connect.
        waitFor { rider() == 28.5506 && broker.listConnectedClients().any { it.clientID == "device-3" } }
        val riderApp = MqttClient("tcp://127.0.0.1:$brokerPort", "rider-app-3", MemoryPersistence())
        riderApp.connect()
        // A first position sent through the retry loop confirms that the page's subscription is
        // active.
        publishUntil(riderApp, "order/7003/rider", """{"latitude": 12.97, "longitude": 77.59}""") { rider() == 12.97 }
        assertEquals(12.97, rider()!!, 0.0)

        // The status and then the next position come together, before the page's thread gets to either.
        riderApp.publish("order/7003/rider", """{"header_data": {"title": {"text": "Arriving now"}}}""".toByteArray(), 1, false)
        riderApp.publish("order/7003/rider", """{"latitude": 12.98, "longitude": 77.6}""".toByteArray(), 1, false)
        riderApp.disconnect()
        // Gives both messages 500 ms to arrive before the looper is idled to apply them.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // The later position must not wipe out the status that arrived just before it, so both
        // must show.
        assertEquals(12.98, rider()!!, 0.0)
        assertEquals("Arriving now", title.text.toString())
        controller.pause().stop().destroy()
    }
}
