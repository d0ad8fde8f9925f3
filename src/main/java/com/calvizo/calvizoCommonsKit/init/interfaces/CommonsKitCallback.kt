package com.calvizo.calvizoCommonsKit.init.interfaces

import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

/**
 * What the host application gives the commons kit once it is set up: whether set-up finished,
 * where the kit's screens report their lifecycle moments, and where swallowed failures go.
 */
interface CommonsKitCallback {
    fun isCommonsKitInitialised(): Boolean

    /** A kit screen of [uiType] named [name] reached [eventType]. */
    fun onUiEvent(eventType: UI_EVENT_TYPE, uiType: UI_TYPE, name: String?)

    fun logAndPrintException(e: Throwable)
}
