package com.zomato.crystal.util.mqtt

import com.zomato.crystal.init.OrderTrackingCommunicator
import com.zomato.crystal.init.OrderTrackingSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ZMqttConfigTest {

    private class Communicator(var deviceId: String, var token: String) : OrderTrackingCommunicator {
        override fun getDeviceId() = deviceId
        override fun getToken() = token
    }

    @Test
    fun credentialsFollowTheCommunicatorWithoutRecreatingTheConfig() {
        val communicator = Communicator("device-1", "token-1")
        OrderTrackingSDK.init(communicator)
        val config = ZMqttConfig()
        assertEquals("device-1", config.getDeviceId())
        assertEquals("token-1", config.getToken())

        communicator.deviceId = "device-2"
        communicator.token = "token-2"
        assertEquals("device-2", config.getDeviceId())
        assertEquals("token-2", config.getToken())

        assertFalse(config.enableOrderPushDuringMqttInit)
        assertNull(config.getOrderBody())
    }
}
