package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A bill row of the cart (also shown stuck to the top of the page). */
class CartBillItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
