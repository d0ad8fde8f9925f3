package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

/** How a chat screen signs in to the MQTT broker for live updates (handed to it in its arguments). */
data class MqttAuthData(
    val mqttUserName: String?,
    val mqttPassword: String?,
    val keepAliveTime: Int?,
) : Serializable
