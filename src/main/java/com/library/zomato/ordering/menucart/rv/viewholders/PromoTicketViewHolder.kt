package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A promo shown as a ticket on the menu; a tap on it goes to [interaction] with its data. */
class PromoTicketViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var data: UniversalRvData? = null

    interface Interaction {
        fun onPromoClicked(data: UniversalRvData)
    }
}
