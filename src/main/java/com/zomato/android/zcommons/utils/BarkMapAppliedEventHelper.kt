package com.zomato.android.zcommons.utils

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View

/** The tooltip shown on the map page's confirm button, as the page's tooltip config allows. */
object BarkMapAppliedEventHelper {
    /** Tooltip gravity and how long it stays, in ms. */
    const val primaryConfig = Gravity.TOP
    const val secondaryConfig = 4000L

    /** A page config turns the tooltip on unless it is missing or false. */
    @JvmStatic
    fun isEnabled(tooltipConfig: Any?): Boolean = tooltipConfig != null && tooltipConfig != false

    @JvmStatic
    fun shouldShow(key: String): Boolean = ViewAnimationUtils.shouldShowTooltip(key)

    @JvmStatic
    fun showTooltip(view: View?, gravity: Int, duration: Long, key: String, text: String?): ObjectAnimator? =
        ViewAnimationUtils.showTooltip(view, gravity, duration, key, text)
}
