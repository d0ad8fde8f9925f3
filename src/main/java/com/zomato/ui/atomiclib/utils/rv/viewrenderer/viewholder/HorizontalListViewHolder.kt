package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

/**
 * The row of a horizontal list: an inner RecyclerView laid out sideways over [adapter].
 */
open class HorizontalListViewHolder(val recyclerView: RecyclerView, val adapter: UniversalAdapter) :
    RecyclerView.ViewHolder(recyclerView) {

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * Shows the inner rows of [data] and its fixed height (0 or less: wrap the content), then runs
     * the pending scroll: back to the start when shouldResetScroll, else to scrollToPos.
     */
    fun bind(data: HorizontalRvData) {
        adapter.setData(data.horizontalListItems)
        recyclerView.layoutParams?.let { lp ->
            lp.height = data.height?.takeIf { it > 0 } ?: RecyclerView.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = lp
        }
        val scrollData = data.scrollData ?: return
        if (scrollData.shouldResetScroll) {
            recyclerView.scrollToPosition(0)
            scrollData.shouldResetScroll = false
        } else {
            scrollData.scrollToPos?.takeIf { it in 0 until adapter.itemCount }?.let { recyclerView.scrollToPosition(it) }
        }
    }
}
