package com.zomato.appupdate.helpers

/** Receives the in-app update flow's events (Play's in-app update library is not served). */
interface AppUpdateEventTracker {
    /** Tracks [eventName] with the failure [e] that raised it and its [metadata]. */
    fun trackEvent(eventName: String, e: Exception?, metadata: HashMap<String, Any?>?)
}
