package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * The app's tracking of server-driven ui: each tracking event a [TrackableItem] carries is sent,
 * with the event type ("tap", "impression", "page_success"...), to [eventSink]. An impression is
 * sent once per item ([TrackableItem.isTracked]); an item can turn its impressions or taps off.
 *
 * Callers use several names for the same call (trackClick, trackButton, trackTap...); all of them
 * end in [trackEvent].
 */
object UiKitTracker : TrackingProvider {

    /** Where events go (the analytics queue); null drops them. */
    @JvmStatic
    var eventSink: ((data: TrackingData, eventType: String, extraPayload: Map<String, Any?>?) -> Unit)? = null

    @JvmStatic
    val trackingProvider: TrackingProvider get() = this

    @JvmStatic
    val instance: TrackingProvider get() = this

    @JvmStatic
    val tracker: TrackingProvider get() = this

    override fun trackEvent(item: TrackableItem?, eventType: String, extraPayload: Map<String, Any?>?) {
        if (item == null) return
        if (eventType == "impression") {
            if (item.isTracked || item.disableImpressionTracking()) return
            item.isTracked = true
        } else if (eventType == "tap" && item.disableClickTracking()) {
            return
        }
        val sink = eventSink ?: return
        listOfNotNull(
            item.trackingDataList,
            item.cleverTapTrackingDataList,
            item.appsFlyerTrackingDataList,
            item.appsEventMetaDataList,
            item.firestoreTrackingList
        ).flatten().forEach { sink(it, eventType, extraPayload) }
    }

    /**
     * The static form: [item] is tracked when it is a [TrackableItem], anything else is ignored.
     * The last two arguments are unused.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) {
        trackEvent(item as? TrackableItem, eventType, extraPayload)
    }

    @JvmStatic
    @JvmOverloads
    fun trackClick(item: Any?, eventType: String = "tap", extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun trackTap(item: Any?, eventType: String = "tap", extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun track(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun trackButton(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun trackButtonClick(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun trackButtonEvent(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun trackIcon(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun trackTagData(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun trackVideoEvent(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)

    @JvmStatic
    @JvmOverloads
    fun trackTimerSnippet(item: Any?, eventType: String, extraPayload: Map<String, Any?>? = null, unused: Any? = null, mask: Any? = null) =
        trackEvent(item, eventType, extraPayload)
}
