package com.zomato.chatsdk.chatcorekit.mqtt

/** What the chat's MQTT client reports to its listener. */
sealed class ZMqttEvent {
    object Connected : ZMqttEvent()

    /** Connecting (or subscribing) failed. */
    data class ConnectionFailed(val cause: Throwable?) : ZMqttEvent()

    /** A live connection dropped. */
    data class ConnectionLost(val cause: Throwable?) : ZMqttEvent()

    /** The connection is [isConnected]; [shouldUpdate] is false when the screen's state need not follow. */
    data class ConnectionStateChanged(val isConnected: Boolean, val shouldUpdate: Boolean) : ZMqttEvent()

    data class MessageArrived(val topic: String, val payload: String) : ZMqttEvent()
}
