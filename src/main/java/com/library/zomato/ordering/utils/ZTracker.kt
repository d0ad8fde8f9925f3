package com.library.zomato.ordering.utils

import android.net.Uri
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingData
import org.json.JSONObject

/** Records app events (an event name and up to seven values) in Jumbo's tracking table. */
object ZTracker {

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) {
        Jumbo.recordEvent(
            TrackingData.Builder().apply {
                this.eventName = eventName
                var1 = values.getOrNull(0)
                var2 = values.getOrNull(1)
                var3 = values.getOrNull(2)
                var4 = values.getOrNull(3)
                var5 = values.getOrNull(4)
                var6 = values.getOrNull(5)
                var7 = values.getOrNull(6)
            }.build(),
        )
    }

    @JvmStatic
    fun trackPhoneVerification(eventName: String, vararg values: String?) = trackEvent(eventName, *values)

    @JvmStatic
    fun trackLoginEvent(eventName: String, vararg values: String?) = trackEvent(eventName, *values)

    /**
     * A change of the app language, with the eight values the language screens pass (app and
     * device language, layout direction, locale tag, screen, two flags, source); more values than
     * the tracking table's seven, so they go as a payload of var1..var8.
     */
    @JvmStatic
    fun trackLanguageChange(vararg values: String?) {
        val payload = JSONObject()
        values.forEachIndexed { index, value -> payload.put("var${index + 1}", value ?: "") }
        Jumbo.trackEvent("app_language", "language_change", payload)
    }

    /** The app was opened by the deeplink [uri]; the flag tells whether it was the first launch from a deeplink. */
    @JvmStatic
    fun trackDeeplinkOpen(uri: Uri, isFirstLaunch: Boolean) =
        trackEvent("deeplink_opened", uri.toString(), uri.host, uri.path, if (isFirstLaunch) "1" else "0")
}
