package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Holder of a dine checkout bill row; [interaction] hears the row's buttons. */
class CheckoutBillItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?, data: ZDineCheckoutBillItemType1Data)
        fun onButtonTwoClicked(clickAction: ActionItemData?, data: ZDineCheckoutBillItemType1Data)
    }
}
