package com.zomato.android.zcommons.baseinterface

/** A page that hears app-wide messages while registered with [BaseCommunicationManager]. */
interface BaseCommunicationListener {
    /** A message for the pages: [key] names it, [data] carries it. */
    fun onCommunication(key: String, data: Any?) {}
}
