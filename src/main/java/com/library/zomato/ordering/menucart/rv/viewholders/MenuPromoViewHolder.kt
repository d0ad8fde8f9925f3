package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuPromoV2Data

/** A promo card of the menu's promo rail; a tap on it goes to [interaction] with the bound promo. */
class MenuPromoViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPromoClicked(promoData: MenuPromoV2Data)
    }

    var promoData: MenuPromoV2Data? = null
        private set

    val data: MenuPromoV2Data?
        get() = promoData

    fun bind(data: MenuPromoV2Data?) {
        promoData = data
    }
}
