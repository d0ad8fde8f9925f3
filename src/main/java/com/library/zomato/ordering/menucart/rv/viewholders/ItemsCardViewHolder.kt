package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A card of menu items; collapsed, it lists only its first items. */
class ItemsCardViewHolder(
    itemView: View,
    private val itemsAdapter: UniversalAdapter?
) : RecyclerView.ViewHolder(itemView) {

    /** Shows the first [visibleCount] items of [data]; 0 shows all of them. */
    fun updateVisibleItems(data: ItemsCardRVData, visibleCount: Int) {
        val all = data.items.orEmpty()
        itemsAdapter?.setItems(if (visibleCount > 0) all.take(visibleCount) else all)
    }
}
