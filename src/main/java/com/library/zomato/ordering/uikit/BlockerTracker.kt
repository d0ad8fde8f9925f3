package com.library.zomato.ordering.uikit

import com.zomato.ui.lib.data.action.BlockerItemData

/** Tracks a blocker shown on a page: the tracking its data carries goes out through [UiKitTracker]. */
object BlockerTracker {
    @JvmStatic
    fun track(item: BlockerItemData?, eventType: String, extraPayload: Map<String, Any?>?, unused: Any?, mask: Any?) {
        UiKitTracker.track(item?.blockerData, eventType, extraPayload)
    }
}
