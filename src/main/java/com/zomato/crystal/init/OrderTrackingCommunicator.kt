package com.zomato.crystal.init

/** What the order tracking SDK asks of the host app: the device id and the user's token. */
interface OrderTrackingCommunicator {
    fun getDeviceId(): String

    fun getToken(): String
}
