package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish row whose tap opens the dish ([currentItem]) through [clickMenuItemListener]. */
class MenuItemActionVH(
    itemView: View,
    val clickMenuItemListener: BaseMenuItemViewHolder.MenuItemInteraction?
) : RecyclerView.ViewHolder(itemView) {
    var currentItem: MenuItemData? = null
}
