package com.zomato.chatsdk.chatcorekit.utils

/** State the chat core keeps for the whole app. */
object UtilsCore {

    /** Whether the chat's live (MQTT) connection is up, as its last connection event said. */
    @Volatile
    var isMqttConnected: Boolean = false
        private set

    fun setMqttConnected(connected: Boolean) {
        isMqttConnected = connected
    }
}
