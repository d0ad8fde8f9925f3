package com.library.zomato.ordering.crystalrevolution.jumbo

import com.library.zomato.ordering.analytics.AnalyticsTracker

/** The order tracking and order summary pages' events, recorded as [AnalyticsTracker] events. */
class CrystalJumboTracker {

    companion object {
        fun track(eventName: String, vararg values: Any?) = AnalyticsTracker.trackEvent(eventName, *values)

        /** A tap on a page's support button, with the order's tracking fields in order. */
        fun trackSupportClick(vararg values: Any?) = AnalyticsTracker.trackEvent(SUPPORT_CLICK_EVENT, *values)

        fun trackCrystalEvent(eventName: String?, vararg values: Any?) = AnalyticsTracker.trackEvent(eventName.orEmpty(), *values)

        const val SUPPORT_CLICK_EVENT = "CrystalSupportClicked"
    }
}
