package com.zomato.commons.logging

import android.util.Log
import com.library.zomato.ordering.menucart.views.MenuTabRunnable
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/** Logs exceptions and the lifecycle of screens. */
object ZLogger {

    private const val TAG = "ZLogger"

    @JvmStatic
    fun logException(throwable: Throwable?) = CrashLogger.logException(throwable)

    /** Logs that the screen [name], of kind [uiType], reached [eventType], also as a crash-report breadcrumb. */
    @JvmStatic
    fun logUiEvent(eventType: Enum<*>, uiType: Enum<*>, name: String?) {
        Log.d(TAG, "${uiType.name} $name ${eventType.name}")
        if (uiType is UI_TYPE && eventType is UI_EVENT_TYPE) MenuTabRunnable(uiType, 1, eventType, name.orEmpty()).run()
    }
}
