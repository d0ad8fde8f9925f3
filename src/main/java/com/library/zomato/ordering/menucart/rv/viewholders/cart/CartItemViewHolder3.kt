/*
 * Keeps the row data and bottom strip data of an on-time-or-free cart row: bind stores both, and a
 * click dispatcher built from this holder is attached once, when the holder is created.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData

/** The cart's "on time or free" row with its bottom strip; taps go to [interaction]. */
class CartItemViewHolder3(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(item: CartOnTimeOrFreeData?)
        fun onRightButtonClicked(bottomSectionData: OnTimeOrFree.BottomContainer?)
    }

    /**
     * The listener is attached here and not in bind, so rebinding a recycled row only swaps the
     * stored data.
     */
    init {
        itemView.setOnClickListener(ClickDispatcher2(this, 10))
    }

    var itemData: CartOnTimeOrFreeData? = null
        private set

    var bottomSectionData: OnTimeOrFree.BottomContainer? = null
        private set

    fun bind(data: CartOnTimeOrFreeData?, bottomSection: OnTimeOrFree.BottomContainer?) {
        itemData = data
        bottomSectionData = bottomSection
    }
}
