package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of an order history row. */
class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
