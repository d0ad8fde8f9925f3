package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Applies an item update event to a list: the event's payload is the new version of a row; the
 * row it replaces is the one the updater matches.
 */
object UniversalAdapterUpdateHelper {

    /**
     * Replaces the row equal to [payload] in [adapter] with it, redraws that row and hands the
     * position and row to [onItemUpdated]. A payload that is no row, or matches none, changes nothing.
     */
    @JvmStatic
    fun handleItemUpdateEvent(adapter: UniversalAdapter, payload: Any, onItemUpdated: (Int, UniversalRvData) -> Unit) {
        val item = payload as? UniversalRvData ?: return
        val index = adapter.items.indexOf(item).takeIf { it >= 0 } ?: return
        adapter.updateItem(index, item)
        onItemUpdated(index, item)
    }
}
