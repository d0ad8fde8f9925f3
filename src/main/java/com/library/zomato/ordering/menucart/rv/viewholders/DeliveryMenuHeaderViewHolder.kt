package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Holder of a delivery menu header row; [interaction] hears its button tapped. */
class DeliveryMenuHeaderViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuHeaderButtonClicked(clickAction: ActionItemData?)
    }
}
