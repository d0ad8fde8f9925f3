/*
 * Checks that ZMqttConfig reads the device id and token from the communicator given to
 * OrderTrackingSDK.init on every call, rather than copying them when it is created. Changed
 * credentials therefore reach a config that already exists. It also checks two defaults: no order
 * push during MQTT init, and no order body.
 */
package com.zomato.crystal.util.mqtt

import com.zomato.crystal.init.OrderTrackingCommunicator
import com.zomato.crystal.init.OrderTrackingSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ZMqttConfigTest {

    /**
     * Both fields are mutable, so the test can change the credentials after the config is created.
     */
    private class Communicator(var device: String, var userToken: String) : OrderTrackingCommunicator {
        override fun getDeviceId() = device
        override fun getToken() = userToken
    }

    @Test
    fun credentialsFollowTheCommunicatorWithoutRecreatingTheConfig() {
        val communicator = Communicator("device-1", "token-1")
        OrderTrackingSDK.init(communicator)
        val config = ZMqttConfig()
        assertEquals("device-1", config.getDeviceId())
        assertEquals("token-1", config.getToken())

        communicator.device = "device-2"
        communicator.userToken = "token-2"
        // The same config instance now returns the new values without being created again.
        assertEquals("device-2", config.getDeviceId())
        assertEquals("token-2", config.getToken())

        assertFalse(config.enableOrderPushDuringMqttInit)
        assertNull(config.getOrderBody())
    }
}
