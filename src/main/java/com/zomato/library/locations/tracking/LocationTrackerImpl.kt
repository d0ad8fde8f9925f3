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
}
