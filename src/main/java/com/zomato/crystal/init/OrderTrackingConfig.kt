package com.zomato.crystal.init

/** What the host app gives the order tracking SDK besides its communicator: where the SDK's analytics go. */
class OrderTrackingConfig(val analyticsHandler: AnalyticsHandler) {

    fun interface AnalyticsHandler {
        /** The user went from the tracking page's notification prompt to the system permission or settings. */
        fun trackNotificationPermissionGoToCrystal()
    }
}
