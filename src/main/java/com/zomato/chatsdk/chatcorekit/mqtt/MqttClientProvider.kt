package com.zomato.chatsdk.chatcorekit.mqtt

import android.content.Context
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The chat's one MQTT client, made on first use with the broker of the chat's pub/sub config; it is
 * the connection [MqttHelper] holds, so a reset there makes the next [getClient] connect afresh.
 */
object MqttClientProvider {

    /** The broker, as the pub/sub config names it; set before the first [getClient]. */
    @Volatile
    var pubSubConfig: PubSubConfigResponse? = null

    private var client: ZMqttClient? = null

    /** The shared client; it signs in as the chat user saved when the chat started. */
    @Synchronized
    fun getClient(context: Context): ZMqttClient {
        client?.takeIf { MqttHelper.client === it.client }?.let { return it }
        val config = pubSubConfig
        val host = config?.host ?: throw IllegalStateException("No MQTT broker: the chat's pub/sub config was not loaded")
        val clientId = BasePreferencesManager.getString("chat_sdk_client_id", null) ?: context.packageName
        return ZMqttClient("tcp://$host:${config.port ?: 1883}", clientId).also {
            client = it
            MqttHelper.client = it.client
        }
    }
}
