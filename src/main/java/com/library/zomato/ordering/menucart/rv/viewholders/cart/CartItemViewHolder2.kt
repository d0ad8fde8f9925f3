/*
 * Holds the check box of an opt-in charge row: bind stores the row's data and sets the box from
 * its selected flag. The stored data and the listener are then exposed through getters, and the
 * listener reports a change with the charge's amount, name, popup and snippet type.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The cart row of an opt-in charge (such as the daily free-charge offer): its check box adds or
 * removes the charge through [cartItemViewHolderListener].
 */
class CartItemViewHolder2(
    itemView: View,
    val cartItemViewHolderListener: CartItemViewHolderListener
) : RecyclerView.ViewHolder(itemView) {

    interface CartItemViewHolderListener {
        fun onItemCheckedChanged(
            isChecked: Boolean,
            amount: Double,
            itemName: String,
            popupObject: PopupObject?,
            snippetType: String
        )

        fun onSubtitleActionClicked(clickAction: ActionItemData?)
    }

    val cbDailyFreeChargeItemAdded: CheckBox = itemView.findViewById(R.id.cb_daily_free_charge_item_added)

    var item: CartOnTimeOrFreeData? = null
        /**
         * Only bind changes the item, so it matches what the box was last set to.
         */
        private set

    val onTimeOrFreeData: CartOnTimeOrFreeData?
        get() = item

    val listener: CartItemViewHolderListener
        get() = cartItemViewHolderListener

    fun bind(data: CartOnTimeOrFreeData?) {
        item = data
        // Null data or a null selected flag leaves the box unchecked, so a recycled row does not
        // keep the previous row's tick.
        cbDailyFreeChargeItemAdded.isChecked = data?.selected == true
    }
}
