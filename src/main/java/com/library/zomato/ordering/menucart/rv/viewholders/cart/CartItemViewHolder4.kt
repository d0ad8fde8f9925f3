package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's "on time or free" row: the offer's name and its actions, which go to [interaction]. */
class CartItemViewHolder4(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
        fun onBottomRightButtonClicked(actionItemData: ActionItemData)
        fun onBottomContainerClicked(actionItemData: ActionItemData)
    }

    private val title: ZTextView? = itemView.findViewById(R.id.title)

    fun initWidget(data: CartOnTimeOrFreeData) {
        title?.text = data.itemName
    }

    /** A tap on the row's name runs the action of the subtitle's button. */
    fun onItemNameClicked(data: CartOnTimeOrFreeData) {
        interaction.handleClickAction(data.subtitleData?.suffixButton?.clickAction)
    }
}
