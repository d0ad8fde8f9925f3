package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * A dish of a recommendation rail ([itemData]); a tap on its image reports the dish to [listener]
 * with its place in the rail.
 */
class RecommendedItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    /** A dish shown in a recommendation rail, at [positionInRecommendationList] of it. */
    class ItemData : MenuItemData()

    interface Listener {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, isImageExpanded: Boolean)
    }

    var itemData: ItemData? = null
}
