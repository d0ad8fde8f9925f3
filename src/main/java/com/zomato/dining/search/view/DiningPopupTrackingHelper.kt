package com.zomato.dining.search.view

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Reports the popup menus the search list shows: an impression of each trackable row, with the popup's label. */
class DiningPopupTrackingHelper {

    fun startTracking(adapter: UniversalAdapter, label: String) {
        val tracker = AtomicLibInit.provider?.getTrackingProvider() ?: return
        adapter.items.filterIsInstance<TrackableItem>().forEach {
            tracker.trackEvent(it, "impression", mapOf("popup_label" to label))
        }
    }
}
