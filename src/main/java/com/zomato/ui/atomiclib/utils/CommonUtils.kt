package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.view.View

/** Small checks shared by screens. */
object CommonUtils {

    /** Whether [activity] can't show anything any more: finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}

/** Helpers under the name other callers use. */
object AtomicUiUtils {

    /** The colour of [resId], a colour resource or a theme attribute; 0 when it is neither or there is no [context]. */
    @JvmStatic
    fun resolveValue(resId: Int, context: Context?): Int = if (context == null) 0 else AtomicViewUtils.resolveResourceValue(resId, context)

    @JvmStatic
    fun setRoundedBackground(radius: Number, color: Int, view: View?) = AtomicViewUtils.setRoundedBackground(radius, color, view)
}

/** String helpers of the ui library. */
object AtomicStringUtils {

    /** [url] when it is a usable http(s) url, else null. */
    @JvmStatic
    fun safeUrl(url: String?): String? =
        url?.trim()?.takeIf { it.startsWith("http://", true) || it.startsWith("https://", true) }
}
