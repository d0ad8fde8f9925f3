package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData

/** The collapsible add-ons row of a customisation page; a tap opens or closes it through [listener]. */
class AddOnsViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData)
    }
}
