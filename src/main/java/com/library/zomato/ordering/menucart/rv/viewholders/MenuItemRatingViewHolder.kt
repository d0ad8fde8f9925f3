package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish's rating row on the menu; a tap on it goes to [communicator] as a rating tap and an item click. */
class MenuItemRatingViewHolder(itemView: View, val communicator: Communicator?) : RecyclerView.ViewHolder(itemView) {

    interface Communicator {
        fun onMenuItemRatingTapped(item: MenuItemData)
        fun onMenuItemClicked(item: MenuItemData, position: Int)
    }

    /** The dish the row shows. */
    class ItemState(var menuItemData: MenuItemData? = null)

    val itemState = ItemState()
}
