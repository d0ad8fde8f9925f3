package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The order-summary timeline row. */
class OrderTimelineVH(itemView: View) : RecyclerView.ViewHolder(itemView)
