package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The delivery location row of the menu: changing the location goes to [listener], the row's own
 * action to [interaction].
 */
class LocationActionViewHolder(
    itemView: View,
    val listener: Listener,
    val interaction: Interaction
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onLocationChangeClicked()
    }

    interface Interaction {
        fun onLocationActionClicked()
    }
}
