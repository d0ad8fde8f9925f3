/*
 * Robolectric tests of the MQTT client classes against an in-process Moquette broker. Each test
 * instance starts the broker on a free local port with anonymous login and no persistence. The
 * first test goes through MqttClientProvider with a PubSubConfigResponse aimed at the broker: it
 * subscribes to one topic, publishes from a separate Paho client and checks the events that
 * arrive. The second test drives ZMqttClient through a socket gate that holds the connection back.
 * Both tests wait by polling, with five-second deadlines.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.mqtt.MqttConnectionConfig
import com.zomato.mqtt.MqttTopicData
import io.moquette.broker.Server
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import java.net.Socket
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** Presence updates come over MQTT from a broker on 127.0.0.1 (Moquette) standing in for the chat server's. */
@RunWith(RobolectricTestRunner::class)
class MqttClientProviderTest {

    /**
     * Binding port 0 picks a free port, which is released at once so the broker can take it.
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
        // MqttHelper.reset runs before the broker stops; it also drops the client that
        // MqttClientProvider hands out, as the first test checks.
        MqttHelper.reset()
        broker.stopServer()
    }

    @Test
    fun aSubscriberHearsTheConnectionAndTheMessagesOfItsTopicsUntilAResetDropsTheClient() {
        MqttClientProvider.pubSubConfig = PubSubConfigResponse("127.0.0.1", brokerPort, null, null, null)
        val context = RuntimeEnvironment.getApplication()
        val client = MqttClientProvider.getClient(context)
        val events = CopyOnWriteArrayList<ZMqttEvent>()
        var subscribed = false
        // The first callback receives every event; the fourth sets subscribed once the
        // subscription completes.
        client.subscribeTopics(listOf(MqttTopicData("presence/u1", 1)), { events.add(it) },
            MqttConnectionConfig("u1", "secret", 30), { subscribed = true }, null)
        val deadline = System.currentTimeMillis() + 5000
        // Both waits share one deadline, five seconds from here.
        while (!subscribed && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // A second client publishes to the subscribed topic and to one the subscriber did not ask
        // for.
        MqttClient("tcp://127.0.0.1:$brokerPort", "server", MemoryPersistence()).apply {
            connect()
            publish("presence/u1", """{"status":1}""".toByteArray(), 1, false)
            publish("presence/u2", "{}".toByteArray(), 1, false)
        }
        while (events.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // Exactly two events, in order: Connected, then only the u1 message; the u2 publish must
        // not arrive.
        assertEquals(listOf(ZMqttEvent.Connected, ZMqttEvent.MessageArrived("presence/u1", """{"status":1}""")), events.toList())
        assertTrue(client.client.isConnected)
        MqttHelper.reset()
        // After reset, the provider builds a new client.
        assertNotSame(client, MqttClientProvider.getClient(context))
    }

    @Test
    fun aSecondSubscriberArrivingWhileTheConnectRunsIsSubscribedWhenItCompletes() {
        // The client reaches the broker through a gate that lets nothing by until both have subscribed.
        val gate = ServerSocket(0)
        // The client points at the gate's port, so no broker reply can come back until the bridge
        // below is running.
        val client = ZMqttClient("tcp://127.0.0.1:${gate.localPort}", "u1")
        val subscribed = CopyOnWriteArrayList<String>()
        // Both subscribes are made while the first connect is still pending, so the second has to
        // be carried out once that connect completes.
        for (topic in listOf("presence/u1", "presence/u2")) {
            client.subscribeTopics(listOf(MqttTopicData(topic, 1)), {}, MqttConnectionConfig(null, null, null),
                { subscribed.add(topic) }, null)
        }
        val inbound = gate.accept()
        val outbound = Socket("127.0.0.1", brokerPort)
        // Two daemon threads copy bytes each way between the accepted socket and the broker.
        thread(isDaemon = true) { inbound.getInputStream().copyTo(outbound.getOutputStream()) }
        thread(isDaemon = true) { outbound.getInputStream().copyTo(inbound.getOutputStream()) }
        val deadline = System.currentTimeMillis() + 5000
        while (subscribed.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(setOf("presence/u1", "presence/u2"), subscribed.toSet())
        // The client is shut down with zero timeouts and closed before the gate closes.
        client.client.disconnectForcibly(0, 0)
        client.client.close()
        gate.close()
    }
}
