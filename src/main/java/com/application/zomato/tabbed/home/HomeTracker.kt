package com.application.zomato.tabbed.home

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingData

/** Records the home screen's events in Jumbo: the event name and up to seven values in order. */
object HomeTracker {
    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) {
        val event = TrackingData.Builder().apply {
            this.eventName = eventName
            var1 = values.getOrNull(0)
            var2 = values.getOrNull(1)
            var3 = values.getOrNull(2)
            var4 = values.getOrNull(3)
            var5 = values.getOrNull(4)
            var6 = values.getOrNull(5)
            var7 = values.getOrNull(6)
        }.build()
        Jumbo.recordEvent(event)
    }
}
