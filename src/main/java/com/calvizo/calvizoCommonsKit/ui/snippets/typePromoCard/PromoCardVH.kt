package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A promo card; a tap calls [onTap] with the tap's tracking event name. */
class PromoCardVH(
    itemView: View,
    val onTap: (String) -> Unit,
) : RecyclerView.ViewHolder(itemView)
