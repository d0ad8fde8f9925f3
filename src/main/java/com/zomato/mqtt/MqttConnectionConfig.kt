package com.zomato.mqtt

import java.io.Serializable

/** The credentials and keep-alive (seconds; null keeps the client's default) a connection signs in with. */
data class MqttConnectionConfig(
    val userName: String?,
    val password: String?,
    val keepAliveTime: Int?,
) : Serializable
