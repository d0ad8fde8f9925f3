package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/** Sends the quick-delivery screens' events to the app's analytics queue (Jumbo). */
object AnalyticsManager {
    const val EVENT_TYPE = "quick_delivery"

    /** Queues [event] with its properties; a null property is sent as JSON null. */
    @JvmStatic
    fun track(event: CoreAnalyticsEvent) {
        val payload = JSONObject()
        event.properties.forEach { (key, value) -> payload.put(key, value ?: JSONObject.NULL) }
        Jumbo.trackEvent(EVENT_TYPE, event.name, payload)
    }
}
