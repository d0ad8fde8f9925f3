package com.zomato.android.zcommons.zcaller

import android.app.Activity

/** Calls [number] (of several numbers joined by ':', the first) for the restaurant [resId] (-1 when none) from [activity]. */
class ZCaller(private val activity: Activity, private val number: String?, private val resId: Int) {
    fun makeCall(): Boolean = CallHandler(activity, number?.substringBefore(':'), resId).startCall()
}
