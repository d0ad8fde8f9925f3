package com.zomato.mqtt

/**
 * What the MQTT layer asks its host for: the credentials it connects with (device id and token),
 * whether an order is pushed while it initialises, and that order's body.
 */
interface MqttConfigProvider {
    val enableOrderPushDuringMqttInit: Boolean

    fun getOrderBody(): ZMqttOrderBody?

    fun onMqttInit()

    fun getDeviceId(): String

    fun getToken(): String
}
