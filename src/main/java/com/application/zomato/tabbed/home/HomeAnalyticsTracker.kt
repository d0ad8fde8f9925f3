package com.application.zomato.tabbed.home

import com.library.zomato.ordering.analytics.AnalyticsTracker

/** The home page's Jumbo events, recorded as ordering's [AnalyticsTracker] records them. */
object HomeAnalyticsTracker {

    /** Whether the tabs were asked for the cached location of the Wi-Fi network. */
    @JvmStatic
    var isCachedLocationUsed = false

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: Any?) = AnalyticsTracker.trackEvent(eventName, *values)
}
