package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish row of the menu, telling [interaction] what the user does with its dish. */
abstract class BaseMenuItemViewHolder(itemView: View, val interaction: MenuItemInteraction?) :
    RecyclerView.ViewHolder(itemView) {

    interface MenuItemInteraction {
        fun onItemClicked(item: MenuItemData?)
        fun onMenuItemDescClicked(item: MenuItemData)
        fun onARButtonClicked(item: MenuItemData?)

        /** A tap on the row's fully shown description opens the dish, at [position]. */
        fun onMenuItemClicked(item: MenuItemData, position: Int)

        fun onMenuItemDescriptionExpanded(item: MenuItemData)
    }
}
