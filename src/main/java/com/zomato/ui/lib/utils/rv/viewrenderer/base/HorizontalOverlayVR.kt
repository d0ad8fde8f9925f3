/*
 * Adds an insertion payload to the overlay row renderer. applyPayload handles InsertItems itself
 * and passes any other payload to the parent, which handles removal and returns false otherwise,
 * so the caller re-binds the whole row.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

/** [HorizontalOverlayContentVR] that also takes new inner rows ([OverlayPayload.InsertItems]). */
class HorizontalOverlayVR(
    renderers: MutableList<Any>,
    interaction: HorizontalListOverlayViewHolder.Interaction? = null
) : HorizontalOverlayContentVR(renderers, interaction) {

    sealed class OverlayPayload {
        /** [items] were put into the row's list at [position]. */
        data class InsertItems(val items: List<UniversalRvData>, val position: Int) : OverlayPayload()
    }

    override fun applyPayload(holder: HorizontalListOverlayViewHolder, payload: Any?): Boolean {
        if (payload !is OverlayPayload.InsertItems) return super.applyPayload(holder, payload)
        // Inserting through the inner adapter leaves the background as it is.
        holder.adapter.insertItems(payload.position, payload.items)
        return true
    }
}
