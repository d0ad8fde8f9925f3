package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The order summary's "call the restaurant" row. */
class OrderSummaryCallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
