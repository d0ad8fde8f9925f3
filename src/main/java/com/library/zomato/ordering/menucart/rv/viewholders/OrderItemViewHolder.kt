package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A card of ordered items; the right button of its header goes to [listener] with the card's position. */
class OrderItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun orderItemRightAction(button: ButtonData?, position: Int)
    }
}
