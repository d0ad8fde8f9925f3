package com.library.zomato.commonskit.commons

import com.clevertap.android.sdk.CleverTapAPI
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger

/** Sends [CleverTapEvent]s to CleverTap; without a CleverTap account set up for the app they go nowhere. */
object CleverTapHelper {

    @JvmField
    val cleverTapApi: CleverTapAPI? = try {
        CleverTapAPI.getDefaultInstance(ResourceUtils.appContext)
    } catch (e: Exception) {
        CrashLogger.logException(e)
        null
    }

    @JvmStatic
    fun pushEvent(event: CleverTapEvent) {
        cleverTapApi?.pushEvent(event.name, event.properties)
    }

    @JvmStatic
    fun trackEvent(event: CleverTapEvent) = pushEvent(event)

    @JvmStatic
    fun track(event: CleverTapEvent) = pushEvent(event)
}

/** The name some screens give [CleverTapHelper]. */
typealias CleverTapTracker = CleverTapHelper
