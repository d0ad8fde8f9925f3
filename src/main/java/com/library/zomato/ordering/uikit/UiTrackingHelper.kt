package com.library.zomato.ordering.uikit

/** Tracks the taps on a page's buttons, as [UiKitTracker] does. */
object UiTrackingHelper {
    /** [button] is tracked when it carries tracking data; the last two arguments are unused. */
    @JvmStatic
    @JvmOverloads
    fun trackButtonEvent(button: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        UiKitTracker.trackEvent(button, eventType, extraPayload)
}
