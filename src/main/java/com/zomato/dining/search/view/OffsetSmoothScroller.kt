package com.zomato.dining.search.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls a row to the top of the list, [offset] px below it, at [millisPerInch] ms per inch.
 */
class OffsetSmoothScroller(
    private val offset: Int,
    private val millisPerInch: Int,
    context: Context
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        millisPerInch.toFloat() / displayMetrics.densityDpi
}
