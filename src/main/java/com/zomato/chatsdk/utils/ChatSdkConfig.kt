package com.zomato.chatsdk.utils

/** Connection settings of the chat SDK's live (MQTT) updates. */
object ChatSdkConfig {

    /** Whether a dropped connection is reconnected by the MQTT client itself. */
    @JvmStatic
    var autoReconnectEnabled: Boolean = true

    /** Failed connections of the chat window after which it falls back to polling. */
    @JvmStatic
    var maxConnectionRetries: Int = 3

    /** Failed connections of the callback screen after which it stops waiting for live updates. */
    @JvmStatic
    var maxMqttRetryCount: Int = 3
}
