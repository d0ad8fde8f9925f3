package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

/**
 * Draws a HorizontalListRvData as a sideways-scrolling list whose rows are drawn by [renderers].
 * A HorizontalVRPayload changes one inner row, or scrolls the inner list, without rebinding the
 * whole row; other payloads re-bind it.
 */
open class HorizontalListVR @JvmOverloads constructor(
    private val renderers: MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val recycledViewPool: RecyclerView.RecycledViewPool? = null,
) : UniversalViewRenderer<HorizontalListRvData>(HorizontalListRvData::class.java) {

    sealed class HorizontalVRPayload {
        /** The inner row at [position] now shows [item]. */
        data class ItemUpdated(val position: Int, val item: Any?) : HorizontalVRPayload()

        /** The inner row at [position] now shows [item]. */
        data class ItemChanged(val position: Int, val item: Any?) : HorizontalVRPayload()

        /** The inner row at [position] now shows [item]. */
        data class UpdateChildItem(val position: Int, val item: Any?) : HorizontalVRPayload()

        /** Re-bind the inner row at [childIndex] with [payload]. */
        data class ChildItemPayload(val childIndex: Int, val payload: Any?) : HorizontalVRPayload()

        /** Re-bind the inner row at [childIndex] with [payload]. */
        data class ChildPayload(val childIndex: Int, val payload: Any?) : HorizontalVRPayload()

        /** [items] were put into the row's list at [position]. */
        data class InsertItems(val items: List<UniversalRvData>, val position: Int) : HorizontalVRPayload()

        /** The inner row at [position] was taken out of the row's list. */
        data class ListItemRemoved(val position: Int) : HorizontalVRPayload()

        /** Scroll the inner list by [dx] pixels, over about [duration] ms. */
        data class SmoothScrollBy(val dx: Int, val duration: Int) : HorizontalVRPayload()

        /** Scroll the inner list to [position], smoothly or at once. */
        data class ScrollToPosition(val position: Int, val smoothScroll: Boolean) : HorizontalVRPayload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val recyclerView = ZTouchInterceptRecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recycledViewPool?.let { setRecycledViewPool(it) }
        }
        return HorizontalListViewHolder(recyclerView, UniversalAdapter(renderers))
    }

    override fun bindView(item: HorizontalListRvData, holder: RecyclerView.ViewHolder) {
        (holder as? HorizontalListViewHolder)?.bind(item)
    }

    override fun rebindView(item: HorizontalListRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any?>) {
        val viewHolder = holder as? HorizontalListViewHolder ?: return
        val adapter = viewHolder.adapter
        for (payload in payloads) {
            when (payload) {
                is HorizontalVRPayload.ItemUpdated -> replace(adapter, payload.position, payload.item)
                is HorizontalVRPayload.ItemChanged -> replace(adapter, payload.position, payload.item)
                is HorizontalVRPayload.UpdateChildItem -> replace(adapter, payload.position, payload.item)
                is HorizontalVRPayload.ChildItemPayload -> adapter.notifyItemChanged(payload.childIndex, payload.payload)
                is HorizontalVRPayload.ChildPayload -> adapter.notifyItemChanged(payload.childIndex, payload.payload)
                is HorizontalVRPayload.InsertItems -> adapter.insertItems(payload.position.coerceIn(0, adapter.itemCount), payload.items)
                is HorizontalVRPayload.ListItemRemoved -> adapter.removeItem(payload.position)
                is HorizontalVRPayload.SmoothScrollBy -> viewHolder.recyclerView.smoothScrollBy(payload.dx, 0, null, payload.duration)
                is HorizontalVRPayload.ScrollToPosition -> if (payload.smoothScroll) {
                    viewHolder.recyclerView.smoothScrollToPosition(payload.position)
                } else {
                    viewHolder.recyclerView.scrollToPosition(payload.position)
                }
                else -> viewHolder.bind(item)
            }
        }
    }

    /** Shows [item] in the inner row at [position]; data that is not row data re-binds the row with it. */
    private fun replace(adapter: UniversalAdapter, position: Int, item: Any?) {
        if (item is UniversalRvData) adapter.updateItem(position, item) else adapter.notifyItemChanged(position, item)
    }
}
