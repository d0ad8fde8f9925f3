package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a restaurant event row; the link of a tapped event goes to [listener]. */
class ResEventItemVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** The page showing the events: opens an event's link. */
    interface Listener {
        fun onUrlClicked(url: String)
    }
}
