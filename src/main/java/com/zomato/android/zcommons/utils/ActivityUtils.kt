package com.zomato.android.zcommons.utils

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the page most recently created, for helpers that need the page on top. */
object ActivityUtils {
    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        current = WeakReference(activity)
    }

    /** The page created last, while it is alive. */
    @JvmStatic
    fun getCurrentActivity(): Activity? = current?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
}
