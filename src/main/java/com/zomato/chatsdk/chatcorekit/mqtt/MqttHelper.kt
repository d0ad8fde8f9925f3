package com.zomato.chatsdk.chatcorekit.mqtt

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient

/** Holds the chat's MQTT connection so that a cleared session can drop it. */
object MqttHelper {

    @Volatile
    var client: IMqttAsyncClient? = null

    /** Disconnects and forgets the client, so the next chat connects afresh with new credentials. */
    fun reset() {
        val current = client ?: return
        client = null
        try {
            if (current.isConnected) current.disconnectForcibly()
            current.close()
        } catch (ignore: Exception) {
        }
    }
}
