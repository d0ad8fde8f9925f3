package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A recommended dish ([currentData]); a tap on its image goes to [interaction]. */
class MenuRecommendedItemViewHolder(itemView: View, val interaction: MenuItemImageInteraction) : RecyclerView.ViewHolder(itemView) {

    var currentData: MenuItemData? = null
}
