package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Holder of the promo header row; the [listener] hears its button tapped. */
class PromoHeaderViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** Hears the promo header's button tapped, with the button's action. */
    interface Listener {
        fun onPromoButtonClicked(clickAction: ActionItemData?)
    }
}
