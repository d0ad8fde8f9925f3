package com.zomato.appupdate.utils

import com.library.zomato.ordering.utils.ZTracker

/** Records the in-app update flow's events with the app's event tracking. */
object AppUpdateTracker {
    @JvmStatic
    fun track(eventName: String) = ZTracker.trackEvent(eventName)
}
