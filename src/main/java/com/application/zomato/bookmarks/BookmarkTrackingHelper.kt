package com.application.zomato.bookmarks

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableItem

/** Reports the taps and dismissals of the bookmark pages and sheets with the items' tracking data. */
object BookmarkTrackingHelper {

    @JvmStatic
    fun trackCloseActionSheet(modalData: TrackableItem?) {
        AtomicLibInit.provider?.getTrackingProvider()?.trackEvent(modalData, "page_dismiss")
    }

    /** Tracks a tap on an action whose data carries tracking data. */
    @JvmStatic
    fun trackActionClick(actionData: Any?) {
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(actionData as? TrackableItem)
    }

    @JvmStatic
    fun trackButtonClick(item: TrackableItem?) {
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(item)
    }
}
