package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A promo card; a tap calls [onTap] with the tap's tracking event name. */
class PromoCardVH(
    itemView: View,
    val onTap: (String) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    /** The card button's tap: [onTap] with the button's action type (empty without one). */
    val onButtonClick: (String?) -> Unit = { onTap(it.orEmpty()) }
}
