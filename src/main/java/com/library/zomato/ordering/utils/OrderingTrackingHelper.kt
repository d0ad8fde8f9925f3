package com.library.zomato.ordering.utils

import com.library.zomato.ordering.analytics.AnalyticsTracker

/**
 * What an ordering page ([pageName]) reports about itself: errors, how it was closed, and how a
 * payment on it went. A page's host hands it out through its service locator.
 */
class OrderingTrackingHelper(private val pageName: String) {

    fun logError(message: String?) = AnalyticsTracker.trackEvent("OrderingPageError", pageName, message)

    fun onClose(reason: String?) = AnalyticsTracker.trackEvent("OrderingPageClosed", pageName, reason)

    fun notifyPaymentStatus(status: String?) = AnalyticsTracker.trackEvent("OrderingPaymentStatus", pageName, status)
}
