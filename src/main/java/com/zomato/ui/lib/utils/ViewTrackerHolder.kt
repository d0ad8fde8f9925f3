package com.zomato.ui.lib.utils

/**
 * Holds a shown popup or tooltip whose visibility is being tracked.
 */
interface ViewTrackerHolder {
    fun isTracking(): Boolean

    fun stopTracking()

    fun dismiss()
}
