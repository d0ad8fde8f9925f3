package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of an order card row of the order history; a tap on the card goes to [clickListener]. */
class OrderItemViewHolder(
    itemView: View,
    val clickListener: OrderHistoryViewHolder.ClickListener
) : RecyclerView.ViewHolder(itemView)
