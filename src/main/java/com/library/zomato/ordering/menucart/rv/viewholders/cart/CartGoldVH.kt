package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartGoldItemData

/** The cart's gold membership row ([goldItem]); its button's tap goes to [listener]. */
class CartGoldVH(itemView: View, val listener: CartGoldItemListener?) : RecyclerView.ViewHolder(itemView) {

    /** The cart page: joins or applies the membership of the row. */
    interface CartGoldItemListener {
        fun onGoldButtonClicked(item: CartGoldItemData?)
    }

    var goldItem: CartGoldItemData? = null
}
