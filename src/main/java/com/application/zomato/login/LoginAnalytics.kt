package com.application.zomato.login

import com.library.zomato.ordering.utils.ZTracker

/** Records the login screens' taps: an event with the login source and its tracking data. */
object LoginAnalytics {

    @JvmStatic
    fun trackLoginEvent(eventName: String, source: String?, trackingData: String?) =
        ZTracker.trackLoginEvent(eventName, source, trackingData)

    /** A login option picked ("continue_with_google"...). */
    @JvmStatic
    fun trackLoginOption(eventName: String, source: String?, trackingData: String?) =
        trackLoginEvent(eventName, source, trackingData)

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) = ZTracker.trackEvent(eventName, *values)
}
