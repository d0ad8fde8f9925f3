package com.zomato.ui.lib.utils

/**
 * Holds a shown popup or tooltip whose visibility is being tracked.
 */
interface ViewTrackerHolder {
    fun isTracking(): Boolean

    fun stopTracking()

    fun dismiss()

    /** The screen under the tracked view scrolled. */
    fun onScroll() {}

    /** The screen paused: tracking stops. */
    fun pause() = stopTracking()
}
