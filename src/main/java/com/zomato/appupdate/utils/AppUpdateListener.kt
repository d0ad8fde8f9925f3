package com.zomato.appupdate.utils

/** A screen told about the in-app update flow it started. */
interface AppUpdateListener {
    /** The user turned the offered update down. */
    fun onAppUpdateCancelled()
}
