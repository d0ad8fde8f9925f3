package com.application.zomato.zomatoPayV3

import com.library.zomato.ordering.utils.ZTracker

/** Records the taps of the pay-at-restaurant pages in the app's tracking table. */
object ZomatoPayTrackingHelper {

    /** A tap on a pay page's action button. */
    @JvmStatic
    fun trackButtonClicked() = ZTracker.trackEvent("ZPayButtonClicked")
}
