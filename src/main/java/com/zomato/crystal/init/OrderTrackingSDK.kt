package com.zomato.crystal.init

/** Entry point of the order tracking SDK; the host app initialises it with its communicator. */
object OrderTrackingSDK {
    private var communicator: OrderTrackingCommunicator? = null

    @JvmStatic
    fun init(communicator: OrderTrackingCommunicator) {
        this.communicator = communicator
    }

    @JvmStatic
    @Throws(InitializationException::class)
    fun getCommunicator(): OrderTrackingCommunicator =
        communicator ?: throw InitializationException("Initialize Order Tracking SDK in Application Class")
}
