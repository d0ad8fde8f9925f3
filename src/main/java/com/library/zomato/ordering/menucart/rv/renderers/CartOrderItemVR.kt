/*
 * Supplies the cart's list with dish rows: createViewHolder inflates cart_order_item and hands
 * every holder the same interaction, and bindView passes each CartOrderItemData to the holder's
 * bind.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The cart's dish rows; taps on a row's stepper and buttons go to [interaction]. */
class CartOrderItemVR(private val interaction: CartItemViewHolder5.CartItemInteraction? = null) :
    ViewRenderer<CartOrderItemData, CartItemViewHolder5>(CartOrderItemData::class.java) {

    /**
     * The row is inflated with the parent so it gets layout params, but it is not attached; the
     * list attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): CartItemViewHolder5 =
        CartItemViewHolder5(LayoutInflater.from(parent.context).inflate(R.layout.cart_order_item, parent, false), interaction)

    override fun bindView(item: CartOrderItemData, holder: CartItemViewHolder5) = holder.bind(item)
}
