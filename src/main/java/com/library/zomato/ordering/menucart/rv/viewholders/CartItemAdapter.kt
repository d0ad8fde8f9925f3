/*
 * Lists one dish's cart items as plain text rows: setOrderItems replaces the adapter's own list
 * and redraws it, and each bind writes an item's name and sets a new click handler that holds the
 * dish, this adapter and that item.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.atom.ZTextView

/** The cart items of one dish ([menuItemData]), one card each; a tap on a card goes to [interaction]. */
class CartItemAdapter(
    val menuItemData: MenuItemData?,
    val interaction: Interaction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Interaction {
        fun onIndividualItemCardTapped(menuItemData: MenuItemData, orderItem: OrderItem)
    }

    private val orderItems = ArrayList<OrderItem>()

    fun setOrderItems(items: List<OrderItem>) {
        // The items are cleared and copied, so later changes to the caller's list do not reach the
        // adapter until setOrderItems is called again.
        orderItems.clear()
        orderItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = orderItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderItem = orderItems[position]
        (holder.itemView as ZTextView).text = orderItem.item_name
        // The handler is set on every bind because a recycled row moves between positions and must
        // not keep an earlier item's handler.
        holder.itemView.setOnClickListener(ViewClickHandler(menuItemData, 0, this, orderItem))
    }
}
