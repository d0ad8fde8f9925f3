package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.core.view.WindowCompat

object NavigationBarUtils {
    /** Colours the navigation bar, with dark buttons on light colours. */
    @JvmStatic
    fun setNavigationBarColor(activity: Activity?, color: Int) {
        val window = activity?.window ?: return
        window.navigationBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = StatusBarUtils.isLightColor(color)
    }
}
