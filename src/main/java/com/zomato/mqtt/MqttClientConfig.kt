package com.zomato.mqtt

/** How one MQTT client connects: its client id, the user token it signs in with, SSL and reconnect policy. */
interface MqttClientConfig {
    val clientId: String

    val sslConfig: MqttSslConfig?

    val userToken: String

    fun shouldAutoReconnect(): Boolean

    fun onDisconnect()
}
