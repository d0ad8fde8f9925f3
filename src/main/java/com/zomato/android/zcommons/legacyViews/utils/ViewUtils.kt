package com.zomato.android.zcommons.legacyViews.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object ViewUtils {
    /** Sets the layout height of [view] in pixels (or a LayoutParams constant). */
    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        view ?: return
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /** Same as [setViewHeight]. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) = setViewHeight(view, height)

    /** Draws the page under a transparent status bar, as full-screen pages do. */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
