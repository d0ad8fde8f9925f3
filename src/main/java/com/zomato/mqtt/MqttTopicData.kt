package com.zomato.mqtt

import java.io.Serializable

/** A topic to subscribe to, with the quality of service (0 to 2) it is heard at. */
data class MqttTopicData(val topic: String, val qos: Int) : Serializable
