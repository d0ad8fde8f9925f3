package com.zomato.android.zcommons.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Status bar helpers. A "light" status bar has dark icons (for light page tops), a "dark" one
 * light icons.
 */
object StatusBarUtils {

    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setDarkStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    /** Same as [setDarkStatusBar]: light icons again. */
    @JvmStatic
    fun clearLightStatusBar(activity: Activity) = setDarkStatusBar(activity)

    @JvmStatic
    fun setColor(activity: Activity, @ColorRes colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /** Picks light or dark icons from how bright the current status bar colour is. */
    @JvmStatic
    fun updateStatusBarAppearance(activity: Activity) {
        if (isLightColor(activity.window.statusBarColor)) setLightStatusBar(activity) else setDarkStatusBar(activity)
    }

    /** Transparent status bar with dark icons, the look of a page drawn under it. */
    @JvmStatic
    fun prepareStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(activity)
    }

    /** The app's default status bar: white with dark icons. */
    @JvmStatic
    fun applyStyle(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        setLightStatusBar(activity)
    }

    /** Lets the page draw behind the status and navigation bars. */
    @JvmStatic
    fun enableEdgeToEdge(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun isLightColor(color: Int): Boolean {
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return Color.alpha(color) < 128 || luminance > 0.5
    }
}
