package com.zomato.mqtt

import java.io.Serializable

/** The order body a [MqttConfigProvider] may hand the MQTT layer to push while it initialises. */
open class ZMqttOrderBody : Serializable
