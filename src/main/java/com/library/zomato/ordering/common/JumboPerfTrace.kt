package com.library.zomato.ordering.common

import android.os.SystemClock
import android.util.Log

/**
 * Timings of the app's key moments (menu started, cart rendered, tab parsed...): [startTrace]
 * marks when one begins, [stopTrace] reports how long it took, [trace] reports the time since the
 * same-named trace was started. Reports go to the log under [TAG].
 */
object JumboPerfTrace {

    const val TAG = "JumboPerfTrace"

    enum class PageName { HOME, MENU, CART }

    enum class BusinessType { O2 }

    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    fun startTrace(name: String) {
        synchronized(startTimes) { startTimes[name] = SystemClock.elapsedRealtime() }
    }

    @JvmStatic
    fun start(name: String) = startTrace(name)

    /** Ends [name] and answers its duration in ms, or null when it was never started. */
    @JvmStatic
    @JvmOverloads
    fun stopTrace(name: String, pageName: PageName? = null, businessType: BusinessType? = null, resId: String? = null): Long? {
        val start = synchronized(startTimes) { startTimes.remove(name) } ?: return null
        val duration = SystemClock.elapsedRealtime() - start
        report(name, pageName, businessType, resId, duration)
        return duration
    }

    /** Reports the time since [name] started, keeping it running. */
    @JvmStatic
    @JvmOverloads
    fun trace(name: String, pageName: PageName? = null, businessType: BusinessType? = null, resId: String? = null, mask: Int = 0): Long? {
        val start = synchronized(startTimes) { startTimes[name] } ?: return null
        val duration = SystemClock.elapsedRealtime() - start
        report(name, pageName, businessType, resId, duration)
        return duration
    }

    /** Reports that [name] happened, with no duration. */
    @JvmStatic
    @JvmOverloads
    fun logTrace(name: String, pageName: PageName? = null, businessType: BusinessType? = null, resId: String? = null) {
        report(name, pageName, businessType, resId, null)
    }

    private fun report(name: String, pageName: PageName?, businessType: BusinessType?, resId: String?, durationMs: Long?) {
        Log.d(TAG, "$name page=$pageName business=$businessType res=$resId duration=${durationMs ?: "-"}")
    }
}
