package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData

/** A bill row of the cart (also shown stuck to the top of the page). */
class CartBillItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: CartBillItemData) {
        itemView.findViewById<TextView?>(R.id.bill_title)?.text = data.title
        itemView.findViewById<TextView?>(R.id.bill_value)?.text = data.cost
    }
}
