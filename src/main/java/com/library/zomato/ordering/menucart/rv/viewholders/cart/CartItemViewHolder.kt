package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A dish row of the cart: taps on the row and on its action go to [interaction], its bottom right
 * button to [listener].
 */
class CartItemViewHolder(
    itemView: View,
    val interaction: Interaction,
    val listener: Listener?
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked()
        fun onCartActionClicked()
    }

    interface Listener {
        fun onBottomRightButtonClicked(clickAction: ActionItemData?)
    }

    /** Runs a tap on one of the row's views. */
    interface ActionHandler {
        fun handleClick()
    }
}
