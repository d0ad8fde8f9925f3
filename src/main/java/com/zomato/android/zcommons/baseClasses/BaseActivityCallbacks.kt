package com.zomato.android.zcommons.baseClasses

/** A page that handles the back key itself before its activity does. */
interface BaseActivityCallbacks {
    /** True when the page consumed the back key. */
    fun handleBack(): Boolean = false
}
