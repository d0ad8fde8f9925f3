/*
 * Builds each snapping row as a ZTouchInterceptRecyclerView whose adapter draws the inner cards
 * with the shared renderers, and reports a snap only when scrolling stops. createViewHolder
 * attaches a PagerSnapHelper and a scroll listener to the new list. bindView later stores the
 * row's item in the holder's itemView tag, and the listener reads that tag each time the list
 * comes to rest, so the data it reports is the item bound last. Each holder keeps its own
 * last-reported card position and item, so a second rest on the same card of the same item is not
 * reported again.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder

/**
 * Draws a [BaseHorizontalSnapRvData] as a sideways list that snaps to one card at a time; when the
 * list settles on another card, [snapChangeListener] hears the row's position, the card's position
 * and the row.
 */
class BaseHorizontalListSnapVR(
    private val renderers: MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val snapChangeListener: SnapChangeListener?
) : UniversalViewRenderer<BaseHorizontalSnapRvData>(BaseHorizontalSnapRvData::class.java) {

    interface SnapChangeListener {
        fun onSnapChanged(adapterPosition: Int, snappedPosition: Int, data: BaseHorizontalSnapRvData?)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val recyclerView = ZTouchInterceptRecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val holder = BaseHorizontalListSnapViewHolder(recyclerView, UniversalAdapter(renderers))
        // findSnapView in the listener below asks this same helper which child it settled on, so
        // the helper and the listener must share this instance.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at NO_POSITION, so the first rest after creation that finds a snap view is
            // reported.
            private var lastSnapped = RecyclerView.NO_POSITION
            private var lastSnappedData: BaseHorizontalSnapRvData? = null

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Only a stopped list is checked; dragging and settling states return early, so
                // one fling gives at most one callback.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
                // When no snap view is found, for example in an empty list, the check ends without
                // a report.
                val snapped = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return
                val data = holder.itemView.tag as? BaseHorizontalSnapRvData
                // The item is compared by identity. After the holder is recycled to another row,
                // the same card index still counts as a change: card 2 of row A, then card 2 of
                // row B, gives two reports.
                if (snapped == lastSnapped && data === lastSnappedData) return
                lastSnapped = snapped
                lastSnappedData = data
                // bindingAdapterPosition can be NO_POSITION while the row is being removed; it is
                // passed on unchanged.
                snapChangeListener?.onSnapChanged(holder.bindingAdapterPosition, snapped, data)
            }
        })
        return holder
    }

    override fun bindView(item: BaseHorizontalSnapRvData, holder: RecyclerView.ViewHolder) {
        // The tag is how the scroll listener finds the bound item; it is set before the inner list
        // is bound.
        holder.itemView.tag = item
        (holder as? HorizontalListViewHolder)?.bind(item)
    }
}
