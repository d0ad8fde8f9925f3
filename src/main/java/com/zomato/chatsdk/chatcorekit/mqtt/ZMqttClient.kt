/*
 * Wraps a Paho async client for the chat. Callers subscribe topics through subscribeTopics, which
 * connects on demand, and every registered listener hears connection and message events through
 * report. Subscribers that arrive while a connect is running are queued in waiting and released
 * together when it ends: each either subscribes or gets its onFailure. The listener set is also
 * the lock that guards both itself and the waiting queue.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.mqtt.MqttConnectionConfig
import com.zomato.mqtt.MqttTopicData
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/** The chat's MQTT connection (Paho): it connects on the first subscription and reports to each subscriber. */
class ZMqttClient(brokerUrl: String, clientId: String) {

    /** Hears the client's [ZMqttEvent]s, on the client's thread. */
    fun interface Listener {
        fun onMqttEvent(event: ZMqttEvent)
    }

    /**
     * In-flight delivery state is kept in memory only, so it does not outlive the process.
     */
    val client = MqttAsyncClient(brokerUrl, clientId, MemoryPersistence())
    private val listeners = LinkedHashSet<Listener>()

    /** While a connect runs: the subscriptions waiting on it (each one's subscribe and onFailure); else null. */
    private var waiting: MutableList<Pair<() -> Any?, ((Throwable?) -> Unit)?>>? = null

    init {
        client.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) = report(ZMqttEvent.ConnectionLost(cause))

            // The payload bytes are decoded with the platform's default charset.
            override fun messageArrived(topic: String, message: MqttMessage) =
                report(ZMqttEvent.MessageArrived(topic, String(message.payload)))

            override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
        })
    }

    /**
     * The listeners are copied under the lock and called outside it, so a listener can add or
     * remove listeners during a callback without a deadlock or a concurrent modification.
     */
    private fun report(event: ZMqttEvent) = synchronized(listeners) { listeners.toList() }.forEach { it.onMqttEvent(event) }

    /**
     * Subscribes [topics] for [listener], connecting first with [config] when not connected; [onSubscribed]
     * runs once the broker accepted them, [onFailure] when connecting or subscribing failed.
     */
    fun subscribeTopics(
        topics: List<MqttTopicData>,
        listener: Listener,
        config: MqttConnectionConfig,
        onSubscribed: (() -> Unit)?,
        onFailure: ((Throwable?) -> Unit)?,
    ) {
        // The listener is added before connecting so that it hears the Connected event of its own
        // connect.
        synchronized(listeners) { listeners.add(listener) }
        val failed: (Throwable?) -> Unit = { e ->
            report(ZMqttEvent.ConnectionFailed(e))
            onFailure?.invoke(e)
        }
        val subscribe = {
            if (topics.isEmpty()) {
                onSubscribed?.invoke()
            } else {
                client.subscribe(topics.map { it.topic }.toTypedArray(), topics.map { it.qos }.toIntArray(), null,
                    actionListener({ onSubscribed?.invoke() }, failed))
            }
        }
        // There are three cases: if already connected, this gives false and the topics are
        // subscribed at once; if a connect is already running, this subscription is queued and
        // subscribeTopics returns; otherwise this caller starts the queue and goes on to connect.
        val connecting = synchronized(listeners) {
            if (client.isConnected) return@synchronized false
            waiting?.let { it.add(subscribe to onFailure); return }
            waiting = mutableListOf(subscribe to onFailure)
            true
        }
        if (!connecting) {
            subscribe()
            return
        }
        val options = MqttConnectOptions().apply {
            config.userName?.let { userName = it }
            config.password?.let { password = it.toCharArray() }
            config.keepAliveTime?.let { keepAliveInterval = it }
        }
        // The queue is taken and cleared in one locked step, so each queued subscription is run or
        // failed exactly once.
        val takeWaiting = { synchronized(listeners) { waiting.orEmpty().also { waiting = null } } }
        try {
            client.connect(options, null, actionListener({
                report(ZMqttEvent.Connected)
                takeWaiting().forEach { it.first() }
            }, { e ->
                report(ZMqttEvent.ConnectionFailed(e))
                takeWaiting().forEach { it.second?.invoke(e) }
            }))
        } catch (e: MqttException) {
            // When connect throws at once, every other queued subscription is failed. The first
            // entry is this caller's own, and this caller learns of the failure from the rethrown
            // exception instead.
            takeWaiting().drop(1).forEach { it.second?.invoke(e) }
            throw e
        }
    }

    /** Stops [listener] hearing this client; the connection stays for the others. */
    fun removeListener(listener: Listener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun actionListener(onSuccess: () -> Unit, onFailure: (Throwable?) -> Unit) = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) = onSuccess()

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = onFailure(exception)
    }

    /** [listener] stops hearing the client's events. */
    fun unsubscribe(listener: Listener) = removeListener(listener)
}
