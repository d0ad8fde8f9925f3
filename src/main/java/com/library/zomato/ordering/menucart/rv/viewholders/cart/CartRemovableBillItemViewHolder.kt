package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.PopupObject

/** A removable bill row of the cart; a tap on a row with a popup goes to [interaction]. */
class CartRemovableBillItemViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onBillItemPopupClicked(popupObject: PopupObject?, billItemType: String?)
    }
}
