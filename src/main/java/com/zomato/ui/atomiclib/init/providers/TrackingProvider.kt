package com.zomato.ui.atomiclib.init.providers

import android.util.Log
import com.zomato.ui.atomiclib.uitracking.TrackableItem

/**
 * Reports the server tracking events of ui items; the app supplies it through
 * [com.zomato.ui.atomiclib.init.AtomicLibInit]. [eventType] is what happened ("tap", "impression",
 * "page_dismiss"...).
 */
interface TrackingProvider {

    fun trackEvent(item: TrackableItem?, eventType: String, extraPayload: Map<String, Any?>? = null)

    fun trackClick(item: TrackableItem?, extraPayload: Map<String, Any?>? = null) =
        trackEvent(item, "tap", extraPayload)

    fun trackImpression(item: TrackableItem?) = trackEvent(item, "impression")

    fun track(item: TrackableItem?) = trackClick(item)

    fun track(item: TrackableItem?, eventType: String, extraPayload: Map<String, Any?>?) =
        trackEvent(item, eventType, extraPayload)

    fun trackEvents(item: TrackableItem?, eventType: String, extraPayload: Map<String, Any?>?) =
        trackEvent(item, eventType, extraPayload)

    fun trackClickEvent(item: TrackableItem?) = trackClick(item)

    fun trackButtonClick(item: TrackableItem?, extraPayload: Map<String, Any?>? = null) = trackClick(item, extraPayload)

    fun trackButton(item: TrackableItem?) = trackClick(item)

    fun items(item: TrackableItem?) = trackClick(item)

    fun trackBottomSheetImpression(item: TrackableItem?) = trackImpression(item)

    fun trackButtonImpression(item: TrackableItem?) = trackImpression(item)

    fun sendTracking(item: TrackableItem?, extraPayload: Map<String, Any?>?) = trackClick(item, extraPayload)

    /** Reports the impression of a page response when it carries tracking events. */
    fun trackResponse(response: Any?) {
        (response as? TrackableItem)?.let { trackImpression(it) }
    }

    /** A video that came into view. */
    fun trackMediaView(item: Any?) = trackImpression(item as? TrackableItem)

    /** A tapped snippet (e.g. a story). */
    fun trackSnippet(item: Any?) = trackClick(item as? TrackableItem)

    /** A sheet's event ([eventType], e.g. "page_dismiss"). */
    fun trackSheetEvent(item: Any?, eventType: String) = trackEvent(item as? TrackableItem, eventType)

    /** A tap on [item] (an event without a type of its own). */
    fun trackEvent(item: TrackableItem?) = trackClick(item)

    /** Writes a tap on [item] to the device log (beside the server event [trackClick] sends). */
    fun logClick(item: TrackableItem?) {
        Log.d("TrackingProvider", "click: " + item?.trackingDataList)
    }

    /**
     * Static forms that Java and decompiled callers use, provider first, with a trailing defaults
     * mask (the masked arguments come as their defaults).
     */
    object TrackingHelper {
        @JvmStatic
        @JvmOverloads
        fun trackClick(provider: TrackingProvider, item: TrackableItem?, extraPayload: Map<String, Any?>? = null, mask: Int = 0) =
            provider.trackClick(item, extraPayload)

        @JvmStatic
        @JvmOverloads
        fun track(provider: TrackingProvider, item: TrackableItem?, extraPayload: Map<String, Any?>? = null, mask: Int = 0) =
            provider.trackClick(item, extraPayload)

        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            provider: TrackingProvider, item: TrackableItem?, eventType: String, extraPayload: Map<String, Any?>? = null,
            unused: Any? = null, mask: Int = 0
        ) = provider.trackEvent(item, eventType, extraPayload)
    }

    /** The same static forms under the name other callers use. */
    object Defaults {
        @JvmStatic
        @JvmOverloads
        fun trackClick(provider: TrackingProvider, item: TrackableItem?, extraPayload: Map<String, Any?>? = null, mask: Int = 0) =
            provider.trackClick(item, extraPayload)
    }

    /** Reports the impression of [data], or of each item when it is a list. */
    fun trackImpressions(data: Any?) {
        if (data is Iterable<*>) data.forEach { trackResponse(it) } else trackResponse(data)
    }
}
