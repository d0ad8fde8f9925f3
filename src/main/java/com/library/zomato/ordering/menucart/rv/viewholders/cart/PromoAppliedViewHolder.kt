package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.PopupObject

/** The cart's applied promo row; a tap goes to [listener] with the removal popup and the promo's state. */
class PromoAppliedViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoClicked(popupObject: PopupObject?, state: String?)
    }
}
