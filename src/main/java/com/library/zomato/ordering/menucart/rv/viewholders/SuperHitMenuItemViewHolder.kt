package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A super-hit dish card ([superHitMenuItemData]); a tap on its image goes to [interaction]. */
class SuperHitMenuItemViewHolder(itemView: View, val interaction: MenuItemImageInteraction) : RecyclerView.ViewHolder(itemView) {

    var superHitMenuItemData: MenuItemData? = null
}
