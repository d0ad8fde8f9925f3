package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish row ([itemData]) whose tap goes to [interaction]. */
class MenuItemClickViewHolder(
    itemView: View,
    val interaction: BaseMenuItemViewHolder.MenuItemInteraction
) : RecyclerView.ViewHolder(itemView) {
    var itemData: MenuItemData? = null
}
