package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The cart's bill rows. */
class CartBillItemVR : ViewRenderer<CartBillItemData, CartBillItemViewHolder>(CartBillItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartBillItemViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_gold_cart_bill, parent, false)
        // The cart's list has no side padding: the bill's rows keep the dish rows' (cart_order_item's) side spacing.
        val side = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        row.setPaddingRelative(side, row.paddingTop, side, row.paddingBottom)
        return CartBillItemViewHolder(row)
    }

    override fun bindView(item: CartBillItemData, holder: CartBillItemViewHolder) = holder.bind(item)
}
