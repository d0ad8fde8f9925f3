package com.zomato.chatsdk.chatcorekit.utils

/** Whether the chat's live (MQTT) connection is up, as its screens last learnt. */
object MqttConnectionState {

    @Volatile
    private var connected = false

    @JvmStatic
    fun isConnected(): Boolean = connected

    @JvmStatic
    fun setConnected(connected: Boolean) {
        this.connected = connected
    }
}
