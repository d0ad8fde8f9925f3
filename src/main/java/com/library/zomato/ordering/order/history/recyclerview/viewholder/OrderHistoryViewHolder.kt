package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of an order history row; a tap on its order card goes to [clickListener]. */
class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Hears the order card tapped: the card's history tab and the row's position. */
    interface ClickListener {
        fun onOrderItemClicked(tabId: String?, position: Int)
    }

    var clickListener: ClickListener? = null
}
