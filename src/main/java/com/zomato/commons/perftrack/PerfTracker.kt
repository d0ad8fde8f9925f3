package com.zomato.commons.perftrack

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Times named stretches of the app (screen start to render and the like). No performance
 * monitoring service is part of the build, so each finished trace and each event is written to
 * the device log with its attributes.
 */
object PerfTracker {

    private const val TAG = "PerfTracker"

    private val startTimes = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun startTrace(name: String) {
        startTimes[name] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun start(name: String) = startTrace(name)

    @JvmStatic
    fun onStart(name: String) = startTrace(name)

    /** Ends the trace [name] and logs how long it ran; a trace never started is ignored. */
    @JvmStatic
    @JvmOverloads
    fun stopTrace(name: String, attributes: Map<String, String>? = null) {
        val start = startTimes.remove(name) ?: return
        Log.i(TAG, "$name took ${SystemClock.elapsedRealtime() - start} ms ${attributes.orEmpty()}")
    }

    @JvmStatic
    @JvmOverloads
    fun trace(name: String, attributes: Map<String, String>? = null) = stopTrace(name, attributes)

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, attributes: Map<String, String>? = null) {
        Log.i(TAG, "$name ${attributes.orEmpty()}")
    }
}
