/*
 * Deferred task that asks one adapter row to smooth-scroll its horizontal list by nine tenths of a
 * given width, passed as a change payload.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.math.roundToInt

class HorizontalScrollRunnable(val holder: RecyclerView.ViewHolder, val recyclerView: RecyclerView,
    val adapter: UniversalAdapter, val width: Int) : Runnable {
    override fun run() {
        val adapterPosition = holder.bindingAdapterPosition
        // The position is read when the task runs, so a row no longer bound (negative position), a
        // detached list or an empty list cancels the scroll.
        if (adapterPosition < 0 || !recyclerView.isAttachedToWindow || recyclerView.childCount == 0) {
            return
        }

        // A width of 400 gives a scroll of 360 at speed 180.
        adapter.notifyItemChanged(adapterPosition,
                HorizontalListVR.HorizontalVRPayload.SmoothScrollBy((width * WIDTH_MULTIPLIER).roundToInt(),
                        SCROLL_TO_END_SPEED))
    }

    companion object {
        private const val WIDTH_MULTIPLIER = 0.9f
        private const val SCROLL_TO_END_SPEED = 180
    }
}
