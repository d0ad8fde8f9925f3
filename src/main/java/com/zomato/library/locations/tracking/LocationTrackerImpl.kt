package com.zomato.library.locations.tracking

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/**
 * Records the location screens' analytics events in Jumbo under the "location" type.
 */
object LocationTrackerImpl {
    @JvmStatic
    fun trackEvent(eventName: String) {
        Jumbo.trackEvent("location", eventName, JSONObject())
    }

    /** Records [eventName] with its two values (e.g. a latitude and a longitude). */
    @JvmStatic
    fun logLocationEvent(eventName: String, var1: String?, var2: String?) {
        Jumbo.trackEvent("location", eventName, JSONObject().put("var1", var1).put("var2", var2))
    }
}
