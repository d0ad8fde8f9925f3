/*
 * Cart user details row whose two click handlers both pass the action, null included, to
 * interaction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's user details row; its taps go to [interaction]. */
class CartActionVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onCartActionClicked(actionItemData: ActionItemData?)
    }

    /**
     * Does nothing when no interaction is set.
     */
    fun handleUserInfoClick(clickAction: ActionItemData?) {
        interaction?.onCartActionClicked(clickAction)
    }

    /**
     * Makes the same call as handleUserInfoClick, for callers that use this name.
     */
    fun handleClickAction(clickAction: ActionItemData?) {
        interaction?.onCartActionClicked(clickAction)
    }
}
