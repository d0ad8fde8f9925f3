/*
 * Supplies MQTT settings: order push at init is off, no order body is given, and the device id and
 * token are passed through from the SDK's communicator.
 */
package com.zomato.crystal.util.mqtt

import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.mqtt.MqttConfigProvider
import com.zomato.mqtt.ZMqttOrderBody

class ZMqttConfig  : MqttConfigProvider {
    /**
     * A getter returning a constant, so this reads false on every access.
     */
    override val enableOrderPushDuringMqttInit: Boolean
        get() = false

    // No order body is supplied by this config
    override fun getOrderBody(): ZMqttOrderBody? {
        return null
    }

    override fun onMqttInit() {

    }

    override fun getDeviceId(): String {
        // Fetched from the communicator on each call rather than stored here.
        return OrderTrackingSDK.getCommunicator().getDeviceId()
    }

    override fun getToken(): String {
        return OrderTrackingSDK.getCommunicator().getToken()
    }


}
