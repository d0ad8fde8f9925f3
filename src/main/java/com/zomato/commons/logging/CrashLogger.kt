package com.zomato.commons.logging

import android.util.Log

/**
 * Records non-fatal problems. No crash-reporting service is part of the build, so they go to the
 * device log.
 */
object CrashLogger {

    private const val TAG = "CrashLogger"

    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.e(TAG, throwable?.message, throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable?) {
        logException(throwable)
    }

    @JvmStatic
    fun log(message: String?) {
        logMessage(message)
    }

    @JvmStatic
    fun logMessage(message: String?) {
        Log.w(TAG, message.toString())
    }
}
