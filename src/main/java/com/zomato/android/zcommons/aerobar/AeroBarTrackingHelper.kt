package com.zomato.android.zcommons.aerobar

import com.zomato.android.zcommons.tracking.ZCommonsTracker

/** Reports taps on aero bars: where on the bar ([element]) and which bar. */
object AeroBarTrackingHelper {

    @JvmStatic
    fun trackAeroBarTap(data: AeroBarData?, element: String) {
        ZCommonsTracker.trackEvent("AeroBarTapped", data?.id, element, AeroBarHelper.searchIdProvider?.getSearchId())
    }

    @JvmStatic
    fun trackAeroBarClick(data: AeroBarData?) {
        ZCommonsTracker.trackEvent("AeroBarClicked", data?.id, data?.deeplink, AeroBarHelper.searchIdProvider?.getSearchId())
    }

    @JvmStatic
    fun trackButtonClick(data: AeroBarData?, element: String) {
        ZCommonsTracker.trackEvent("AeroBarButtonClicked", data?.id, element, data?.rightActionTackbackText)
    }

    @JvmStatic
    fun trackCtaClick(data: AeroBarData?, element: String) = trackButtonClick(data, element)

    /** Same as [trackAeroBarTap]. */
    @JvmStatic
    fun trackTap(data: AeroBarData?, element: String) = trackAeroBarTap(data, element)

    /** Same as [trackAeroBarClick]. */
    @JvmStatic
    fun trackClick(data: AeroBarData?) = trackAeroBarClick(data)

    /** A tap on an order or support row of the page that lists orders when the bar failed. */
    @JvmStatic
    fun trackErrorPageClick(eventName: String, orderId: String?, value1: String?, value2: String?) {
        ZCommonsTracker.trackEvent(eventName, orderId, value1, value2)
    }
}
