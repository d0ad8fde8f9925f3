package com.zomato.ui.android.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.zomato.commons.helpers.ResourceUtils

/**
 * The status bar's colour and icons. A light status bar has dark icons (for a light colour
 * behind it); a dark one has light icons.
 */
object StatusBarUtils {

    private fun setLightIcons(activity: Activity?, light: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !light
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity?) = setLightIcons(activity, false)

    @JvmStatic
    fun setDarkStatusBar(activity: Activity?) = setLightIcons(activity, true)

    @JvmStatic
    fun clearLightStatusBar(activity: Activity?) = setDarkStatusBar(activity)

    /** Picks the icons that read on the status bar's current colour. */
    @JvmStatic
    fun applyStyle(activity: Activity?) {
        val window = activity?.window ?: return
        if (ViewUtils.isColorDark(window.statusBarColor)) setDarkStatusBar(activity) else setLightStatusBar(activity)
    }

    /** Readies the window for a status bar colour of its own (not translucent, drawn by the window). */
    @JvmStatic
    fun prepareStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    @JvmStatic
    fun setColor(activity: Activity?, colorRes: Int) {
        activity ?: return
        prepareStatusBar(activity)
        activity.window.statusBarColor = ResourceUtils.getColor(colorRes)
    }

    /** Lets the activity draw behind see-through system bars. */
    @JvmStatic
    fun enableEdgeToEdge(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}

/** The name some screens give [StatusBarUtils]. */
typealias StatusBarHelper = StatusBarUtils
