package com.zomato.ui.lib.init.providers

import com.zomato.ui.atomiclib.init.AtomicLibInit

/** Sends tap events that carry no trackable item, only an event name and its payload. */
object TrackingProviderHelper {

    /** Reports a tap event named [eventName] with [payload]; nothing is sent without a name. */
    @JvmStatic
    fun trackClick(eventName: String?, payload: Map<*, *>?) {
        if (eventName.isNullOrEmpty()) return
        val extraPayload = payload?.entries?.associate { (key, value) -> key.toString() to value }
        AtomicLibInit.provider?.getTrackingProvider()?.trackEvent(null, eventName, extraPayload)
    }
}
