package com.zomato.android.zcommons.periodictasks

/** A job the app's periodic worker runs when it is due. */
interface PeriodicTask {
    /** True when the job is due now. */
    fun shouldRun(): Boolean

    /** Runs the job for the worker [tag]; false asks the worker to retry later. */
    fun performTask(tag: String): Boolean
}
