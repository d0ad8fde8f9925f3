package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.PopupObject

/** The cart's credits row; a tap shows its popup through [interaction]. */
class CartCreditsVH(itemView: View, val interaction: PopupHandler) : RecyclerView.ViewHolder(itemView) {

    interface PopupHandler {
        fun showPopup(popupObject: PopupObject)
    }

    val popupHandler: PopupHandler
        get() = interaction
}
