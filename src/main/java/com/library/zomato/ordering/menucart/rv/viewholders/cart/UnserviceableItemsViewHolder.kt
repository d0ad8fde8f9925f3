package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's row of dishes that cannot be delivered; its button goes to [interaction]. */
class UnserviceableItemsViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onActionButtonClicked()
    }
}
