package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData

/** A bill line row; a tap on its tooltip icon goes to the [interaction] with the line and the icon. */
class CartBillItemVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTooltipIconClick(data: CartBillItemData, anchor: View)
    }
}
