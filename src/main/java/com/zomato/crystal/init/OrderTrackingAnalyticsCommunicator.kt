package com.zomato.crystal.init

/** Records the tracking page's analytics events: an event name and up to three values. */
interface OrderTrackingAnalyticsCommunicator {
    fun trackEvent(eventName: String, firstValue: String?, secondValue: String?, thirdValue: String?)
}
