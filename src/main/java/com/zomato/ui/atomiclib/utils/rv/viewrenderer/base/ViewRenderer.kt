package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Creates and binds the rows of one item class. A UniversalAdapter holds a list of renderers and
 * gives each item to the renderer whose type is the item's class.
 */
abstract class ViewRenderer<M : UniversalRvData, VH : RecyclerView.ViewHolder>(val type: Class<M>) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bindView(item: M, holder: VH)

    /**
     * Called for a partial update with the payloads given to notifyItemChanged. By default the row
     * is bound afresh; renderers that handle payloads call this first and then apply them.
     */
    open fun rebindView(item: M, holder: VH?, payloads: MutableList<Any?>) {
        holder?.let { bindView(item, it) }
    }

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    open fun onViewRecycled(holder: VH) {}
}
