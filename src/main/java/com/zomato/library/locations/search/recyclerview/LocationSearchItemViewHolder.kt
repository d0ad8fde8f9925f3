package com.zomato.library.locations.search.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the location search results; a tap on it goes to [interaction]. */
class LocationSearchItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener { interaction?.onItemClicked() }
    }

    interface Interaction {
        fun onItemClicked()
    }
}
