/*
 * Derives a scroll offset from the item's measured height and schedules a smooth scroll to the
 * position after the configured delay.
 */
package com.zomato.dining.search.view

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.action.ScrollToItemActionData

class ScrollToItemRunnable(
    private val viewHolder: RecyclerView.ViewHolder,
    private val scrollData: ScrollToItemActionData,
    private val fragment: DiningSearchV14Fragment,
    private val position: Int?
) : Runnable {
    override fun run() {
        // The offset is item height times the visible fraction, minus size_40 in pixels. For
        // example, a 400px item at 0.5 with a 40px dimension gives 160. A null fraction gives a
        // negative offset.
        val percentage = viewHolder.itemView.height * (scrollData.visibleViewPercentagePostScroll
            ?: 0f) - ResourceUtils.getDimensionPixelOffset(R.dimen.size_40)
        fragment.delayHandler?.postDelayed(
            ScrollToPositionRunnable(fragment, position, percentage),
            (scrollData.delay?.times(1000))?.toLong() ?: 0L
        )
    }
}
