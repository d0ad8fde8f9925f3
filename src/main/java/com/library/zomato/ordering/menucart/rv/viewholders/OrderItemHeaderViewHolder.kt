package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Holder of an order items header; [headerInteraction] hears its image tapped. */
class OrderItemHeaderViewHolder(itemView: View, val headerInteraction: HeaderInteraction) : RecyclerView.ViewHolder(itemView) {

    interface HeaderInteraction {
        fun orderItemHeaderImageClicked(clickAction: ActionItemData?)
    }
}
