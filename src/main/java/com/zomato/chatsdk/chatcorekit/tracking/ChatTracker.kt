package com.zomato.chatsdk.chatcorekit.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingData
import com.zomato.commons.logging.CrashLogger
import org.json.JSONObject

/** Records the chat SDK's events in Jumbo's app tracking table. */
object ChatTracker {

    /** The event [eventName] with up to four values. */
    @JvmStatic
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null, var4: String? = null) {
        Jumbo.recordEvent(TrackingData.Builder().apply {
            this.eventName = eventName
            this.var1 = var1
            this.var2 = var2
            this.var3 = var3
            this.var4 = var4
        }.build())
    }

    /** The event [eventName] whose values are named; they are recorded together as JSON in var1. */
    @JvmStatic
    fun trackEvent(eventName: String, values: Map<String, Any?>) {
        trackEvent(eventName, JSONObject(values).toString())
    }

    /** A step of the chat flow kept in the crash log, not sent to the tracking table. */
    @JvmStatic
    fun logEvent(eventName: String) {
        CrashLogger.log("ChatSDK: $eventName")
    }

    /** A step of the chat flow with named values, kept in the crash log. */
    @JvmStatic
    fun logEvent(eventName: String, values: Map<String, String>) {
        CrashLogger.log("ChatSDK: $eventName ${JSONObject(values)}")
    }

    /** An exception the chat recovered from, kept in the crash log (the log keeps every one alike). */
    @JvmStatic
    fun logException(e: Throwable, @Suppress("UNUSED_PARAMETER") isNonFatal: Boolean) {
        CrashLogger.logException(e)
    }
}
