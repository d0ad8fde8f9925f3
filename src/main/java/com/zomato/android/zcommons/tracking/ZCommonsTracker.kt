package com.zomato.android.zcommons.tracking

/**
 * Where the commons layer reports its events (nudge taps, clicks...). The app sets [eventSink]
 * to forward them to its analytics; until then events are dropped.
 */
open class ZCommonsTracker {
    companion object {
        @JvmStatic
        var eventSink: ((eventName: String, values: List<String?>) -> Unit)? = null

        @JvmStatic
        fun trackEvent(eventName: String, vararg values: String?) {
            eventSink?.invoke(eventName, values.toList())
        }
    }
}
