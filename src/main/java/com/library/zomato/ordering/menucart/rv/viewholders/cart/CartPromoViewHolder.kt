package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's promo row; a tap on it (or on its error) goes to [listener] with the promo's state. */
class CartPromoViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoStateClicked(state: String?)
    }
}
