package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.ActionItemListener

/** The header row over the restaurant page's tabs; a tap on its right icon goes to [actionListener]. */
class TabsHeaderViewHolder(
    itemView: View,
    val actionListener: ActionItemListener
) : RecyclerView.ViewHolder(itemView) {
    val listener: ActionItemListener get() = actionListener
}
