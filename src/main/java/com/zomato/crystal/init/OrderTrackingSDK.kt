package com.zomato.crystal.init

import android.app.Application
import com.zomato.commons.helpers.ResourceUtils
import com.library.zomato.jumbo2.Jumbo
import com.zomato.crystal.communicator.AnalyticsService

/** Entry point of the order tracking SDK; the host app initialises it with its communicator. */
object OrderTrackingSDK {
    private var communicator: OrderTrackingCommunicator? = null
    private var config: OrderTrackingConfig? = null

    /** The running application, null when there is none (the SDK's callers then report it uninitialised). */
    @JvmStatic
    val application: Application?
        get() = runCatching { ResourceUtils.appContext }.getOrNull()

    @JvmStatic
    fun init(communicator: OrderTrackingCommunicator, config: OrderTrackingConfig? = null) {
        this.communicator = communicator
        this.config = config
    }

    @JvmStatic
    @Throws(InitializationException::class)
    fun getCommunicator(): OrderTrackingCommunicator =
        communicator ?: throw InitializationException("Initialize Order Tracking SDK in Application Class")

    @JvmStatic
    @Throws(InitializationException::class)
    fun getConfig(): OrderTrackingConfig =
        config ?: throw InitializationException("Initialize Order Tracking SDK in Application Class")

    /**
     * The SDK's analytics events go to Jumbo's table of generic events, whose columns hold an
     * event's first three values.
     */
    private val analyticsService: AnalyticsService = object : AnalyticsService {
        override fun trackEvent(
            eventName: String, firstValue: String?, secondValue: String?, thirdValue: String?, fourthValue: String?,
            fifthValue: String?, sixthValue: String?, seventhValue: String?, eighthValue: String?, ninthValue: String?
        ) = Jumbo.trackEvent(eventName, firstValue, secondValue, thirdValue, null)
    }

    @JvmStatic
    fun analyticsService(): AnalyticsService = analyticsService

    @JvmStatic
    fun getAnalyticsCommunicator(): AnalyticsService = analyticsService
}
