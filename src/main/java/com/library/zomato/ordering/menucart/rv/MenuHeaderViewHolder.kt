package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a menu header row; [listener] hears its link button tapped. */
class MenuHeaderViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** Hears the header's link button tapped, with the header's id. */
    interface Listener {
        fun onLinkButtonClick(id: String?)
    }
}
