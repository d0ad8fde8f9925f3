package com.library.zomato.ordering.home.tracking

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47

/**
 * Tracks impressions of snippet data.
 */
object ImpressionTracker {

    /**
     * Tracks the impression for a given item type. If the item is already tracked,
     * the event will be skipped.
     */
    @JvmStatic
    fun trackImpression(data: UniversalRvData?) {
        when (data) {
            is V2ImageTextSnippetDataType47 -> {
                // The flag makes repeated calls for the same data send one impression only.
                if (!data.isTracked) {
                    data.isTracked = true
                    AtomicLibInit.provider?.getTrackingProvider()?.trackImpression(data)
                }
                val topContainer = data.topContainer
                if (topContainer != null && !topContainer.isTracked) {
                    // The top container is marked before its impression is sent, unlike list items
                    // below.
                    data.topContainer?.isTracked = true
                    AtomicLibInit.provider?.getTrackingProvider()?.trackImpression(data.topContainer)
                }
                // Each list item is tracked before being marked as tracked
                data.items?.forEach { item ->
                    if (!item.isTracked) {
                        // A provider that is null drops the event but the item is still marked
                        // tracked, so it is never retried.
                        AtomicLibInit.provider?.getTrackingProvider()?.trackImpression(item)
                        item.isTracked = true
                    }
                }
            }
            is TrackableItem -> {
                if (!data.isTracked) {
                    // Other trackable items go through the UI kit tracker with the fixed event
                    // name "impression".
                    UiKitTracker.trackEvent(data, "impression", null, null, null)
                    data.isTracked = true
                }
            }
        }
    }
}
