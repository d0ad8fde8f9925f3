/*
 * Two renderers for the events list that build their row views in code, with no layout inflated,
 * and bind a row of their own data class to them. The overlay renderer makes the row a
 * BaseNitroOverlay and hands it the row's overlay data. The section renderer uses a bare TextView
 * filled with the section's header text. Each is tied to the data class passed to its base
 * constructor.
 */
package com.application.zomato.search.events.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.search.events.model.EventsSectionData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The events list's last row: a loading, error or no-content overlay. */
class EventsOverlayRowData(val overlayData: NitroOverlayData) : UniversalRvData

class EventsOverlayVR : ViewRenderer<EventsOverlayRowData, RecyclerView.ViewHolder>(EventsOverlayRowData::class.java) {
    /**
     * The overlay itself is the holder's item view, which is what lets bindView cast itemView back
     * to it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(BaseNitroOverlay<NitroOverlayData>(parent.context)) {}

    /**
     * The cast is unchecked; it holds for holders made by createViewHolder above, whose item view
     * is always a BaseNitroOverlay.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: EventsOverlayRowData, holder: RecyclerView.ViewHolder) {
        (holder.itemView as BaseNitroOverlay<NitroOverlayData>).setItem(item.overlayData)
    }
}

/** The section header row above the events. */
class EventsSectionVR : ViewRenderer<EventsSectionData, RecyclerView.ViewHolder>(EventsSectionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun bindView(item: EventsSectionData, holder: RecyclerView.ViewHolder) {
        // The TextView cast holds for holders from createViewHolder above.
        AtomicViewUtils.setTextData(holder.itemView as TextView, item.headerData)
    }
}
