package com.zomato.android.zcommons.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls a list smoothly to its target position, snapping the row as [config] says and leaving
 * [offset] pixels before it.
 */
class PositionSmoothScroller(
    private val config: Config?,
    private val offset: Int?,
    context: Context
) : LinearSmoothScroller(context) {

    /** Where the row lands ([LinearSmoothScroller.SNAP_TO_START]...) and how fast the list goes. */
    data class Config(
        val snapPreference: Int = SNAP_TO_START,
        val millisPerInch: Float = 25f
    )

    override fun getVerticalSnapPreference(): Int = config?.snapPreference ?: SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = config?.snapPreference ?: SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        (config?.millisPerInch ?: 25f) / displayMetrics.densityDpi

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + (offset ?: 0)
}
