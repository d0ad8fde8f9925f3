package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

/**
 * Draws a [HorizontalOverlayRvData]: its rows (drawn by [renderers]) scroll over its background.
 * A [HorizontalOverlayVrPayload] changes the inner list without rebinding the background; any other
 * payload re-binds the row.
 */
open class HorizontalOverlayContentVR(
    private val renderers: MutableList<Any>,
    private val interaction: HorizontalListOverlayViewHolder.Interaction? = null
) : UniversalViewRenderer<HorizontalOverlayRvData>(HorizontalOverlayRvData::class.java) {

    sealed class HorizontalOverlayVrPayload {
        /** The inner row at [position] was taken out of the row's list. */
        data class OverlayItemRemoved(val position: Int) : HorizontalOverlayVrPayload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val frame = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return HorizontalListOverlayViewHolder(frame, renderers, interaction)
    }

    override fun bindView(item: HorizontalOverlayRvData, holder: RecyclerView.ViewHolder) {
        (holder as? HorizontalListOverlayViewHolder)?.bind(item.layoutData)
    }

    override fun rebindView(item: HorizontalOverlayRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any?>) {
        val viewHolder = holder as? HorizontalListOverlayViewHolder ?: return
        payloads.forEach { if (!applyPayload(viewHolder, it)) viewHolder.bind(item.layoutData) }
    }

    /** Applies [payload] to the inner list; false when it is not a payload of this renderer. */
    protected open fun applyPayload(holder: HorizontalListOverlayViewHolder, payload: Any?): Boolean {
        if (payload !is HorizontalOverlayVrPayload.OverlayItemRemoved) return false
        holder.adapter.removeItem(payload.position)
        return true
    }
}
