/*
 * Smooth scroller that snaps its target to the top of a vertical list, shifted by a fixed offset,
 * over a fixed time.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class OffsetSmoothScroller(val offset: Int, val scrollDuration: Int?, context: Context) : LinearSmoothScroller(context) {
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        return super.calculateDyToMakeVisible(view, snapPreference) + offset
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // The same time is returned for any distance, so longer scrolls move faster; it is 100
        // when no duration is given.
        return scrollDuration ?: 100
    }

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }
}
