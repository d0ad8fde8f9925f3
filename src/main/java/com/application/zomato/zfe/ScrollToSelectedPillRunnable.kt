package com.application.zomato.zfe

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Brings the selected pill ([selectedPosition], read when it runs) of the pill rail at [railPosition]
 * of [fragment]'s list into view.
 */
class ScrollToSelectedPillRunnable(
    private val fragment: ZFEDashboardFragment,
    private val railPosition: Int,
    private val selectedPosition: Ref.IntRef
) : Runnable {
    override fun run() {
        val list = fragment.recyclerView ?: return
        val railView = list.findViewHolderForAdapterPosition(railPosition)?.itemView ?: return
        val rail = railView as? RecyclerView ?: railView.findViewWithTag<RecyclerView>(RAIL_TAG) ?: return
        (rail.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedPosition.element, 0)
    }

    companion object {
        const val RAIL_TAG = "pill_rail"
    }
}
