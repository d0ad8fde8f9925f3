package com.zomato.android.zcommons.aerobar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of an aero bar in a list; a tap on it goes to [clickListener] with the bar tapped. */
class AerobarViewHolder(itemView: View, val clickListener: ClickListener?) : RecyclerView.ViewHolder(itemView) {

    interface ClickListener {
        fun onAerobarClicked(data: AeroBarData?)
    }
}
