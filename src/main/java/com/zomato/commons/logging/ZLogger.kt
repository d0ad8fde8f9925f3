package com.zomato.commons.logging

import android.util.Log

/** Logs exceptions and the lifecycle of screens. */
object ZLogger {

    private const val TAG = "ZLogger"

    @JvmStatic
    fun logException(throwable: Throwable?) = CrashLogger.logException(throwable)

    /** Logs that the screen [name], of kind [uiType], reached [eventType]. */
    @JvmStatic
    fun logUiEvent(eventType: Enum<*>, uiType: Enum<*>, name: String?) {
        Log.d(TAG, "${uiType.name} $name ${eventType.name}")
    }
}
