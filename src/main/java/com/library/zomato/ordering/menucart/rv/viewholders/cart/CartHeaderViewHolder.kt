/*
 * Binds a cart header row: bind puts the data's title and subtitle into the row's two text views
 * and attaches a click listener built from this holder and the data, while handleClickAction
 * passes a tap's action on to the listener's header callback.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.TypedClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A header row of the cart (delivery address, scheduling): its texts; taps go to [listener]. */
class CartHeaderViewHolder(
    itemView: View,
    val listener: CartHeaderListener?
) : RecyclerView.ViewHolder(itemView) {

    interface CartHeaderListener {
        fun onHeaderClicked(clickAction: ActionItemData?)
        fun onBottomButtonClicked(clickAction: ActionItemData?)
    }

    private val title: ZTextView? = itemView.findViewById(R.id.title)
    private val subtitle: ZTextView? = itemView.findViewById(R.id.subtitle)

    fun bind(data: CartHeaderData?) {
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        // With null data the click listener is set to null, so a recycled row keeps no tap from
        // the data it showed before.
        itemView.setOnClickListener(data?.let { TypedClickListener(4, this, it) })
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        listener?.onHeaderClicked(clickAction)
    }
}
