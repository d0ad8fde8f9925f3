package com.zomato.dining.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ScaleWithSlideItemAnimator

/**
 * The replace animation of a dining list ([recyclerView], [adapter]): a horizontal row that takes
 * the place of another slides in; once in, it starts at its first card, then scrolls one card
 * ([itemWidth] px) to show it is a rail, and is rebound.
 */
class ItemAnimatorTargetListener(
    private val adapter: UniversalAdapter,
    private val recyclerView: RecyclerView,
    private val itemWidth: Int
) : ScaleWithSlideItemAnimator.Callback {

    private fun isHorizontalRow(itemView: View): Boolean {
        val position = recyclerView.getChildAdapterPosition(itemView)
        return position in 0 until adapter.itemCount && adapter.getItem(position) is HorizontalRvData
    }

    private fun innerList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) innerList(view.getChildAt(i))?.let { return it }
        return null
    }

    override fun isSlideTarget(itemView: View): Boolean = isHorizontalRow(itemView)

    override fun unsetExpanded(holder: RecyclerView.ViewHolder) {
        innerList(holder.itemView)?.stopScroll()
    }

    override fun isScaleExcluded(itemView: View): Boolean = !isHorizontalRow(itemView)

    override fun collapseHolder(holder: RecyclerView.ViewHolder) {
        innerList(holder.itemView)?.scrollToPosition(0)
    }

    override fun scheduleHorizontalScroll(holder: RecyclerView.ViewHolder) {
        val list = innerList(holder.itemView) ?: return
        list.post { list.smoothScrollBy(itemWidth, 0) }
    }

    override fun scheduleHolderUpdate(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position in 0 until adapter.itemCount) adapter.notifyItemChanged(position)
    }
}
