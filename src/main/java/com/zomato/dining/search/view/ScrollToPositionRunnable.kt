/*
 * Starts a smooth scroll of the fragment's videoContainer list to the given position, using an
 * OffsetSmoothScroller built from the negated offset. Nothing happens when the container is null.
 */
package com.zomato.dining.search.view

import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionRunnable(
    private val fragment: DiningSearchV14Fragment,
    private val position: Int?,
    private val offset: Float
) : Runnable {
    override fun run() {
        fragment.videoContainer?.let { container ->
            val scroller: RecyclerView.SmoothScroller =
                OffsetSmoothScroller(
                    -offset.toInt(),
                    175,
                    container.context
                )
            scroller.setTargetPosition(position!!)
            container.layoutManager?.startSmoothScroll(scroller)
        }
    }
}
