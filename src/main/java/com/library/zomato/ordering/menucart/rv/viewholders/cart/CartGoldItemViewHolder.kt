package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartGoldItemData

/** A cart gold row with a right button ([currentData]); the button's tap goes to [interaction] with the row's loader id. */
class CartGoldItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onRightButtonClicked(item: CartGoldItemData?, loaderSourceId: String?)
    }

    var currentData: CartGoldItemData? = null
}
