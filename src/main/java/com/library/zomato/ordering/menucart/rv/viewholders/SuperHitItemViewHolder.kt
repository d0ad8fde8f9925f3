package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish of the menu's "super hit" rail ([itemData]); a tap goes to [interaction]. */
class SuperHitItemViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuItemClicked(item: MenuItemData, position: Int)
    }

    var itemData: MenuItemData? = null
}
