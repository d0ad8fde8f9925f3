package com.library.zomato.ordering.utils

import com.zomato.android.zcommons.baseClasses.ActivityResultData

/**
 * Process-wide state: the app start timestamps (ms) the home page reports, and the state a page
 * leaves for the menu to pick up (a pending activity result, flow state to reset).
 */
object GlobalStateHandler {
    @JvmStatic var appStartTimestamp: Long = 0L
    @JvmStatic var onCreateTimestamp: Long = 0L
    @JvmStatic var activityPostCreateTimestamp: Long = 0L
    @JvmStatic var resumeStartTimestamp: Long = 0L
    @JvmStatic var onResumeTimestamp: Long = 0L

    /** An activity result waiting for the menu page. */
    @JvmStatic var result: ActivityResultData? = null

    @JvmStatic var isActive: Boolean = false
    @JvmStatic var stateData: Any? = null

    /** Set when [isActive] and [stateData] are to be cleared by the next page that checks it. */
    @JvmStatic var shouldReset: Boolean = false
}
