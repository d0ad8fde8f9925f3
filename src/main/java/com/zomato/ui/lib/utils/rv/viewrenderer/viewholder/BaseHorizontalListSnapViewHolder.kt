package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

/** The row of a sideways list that snaps to one card at a time (drawn by BaseHorizontalListSnapVR). */
class BaseHorizontalListSnapViewHolder(recyclerView: RecyclerView, adapter: UniversalAdapter) :
    HorizontalListViewHolder(recyclerView, adapter) {

    val layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
}
