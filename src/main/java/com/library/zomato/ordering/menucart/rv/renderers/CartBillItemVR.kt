package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The cart's bill rows. */
class CartBillItemVR : ViewRenderer<CartBillItemData, CartBillItemViewHolder>(CartBillItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartBillItemViewHolder =
        CartBillItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gold_cart_bill, parent, false))

    override fun bindView(item: CartBillItemData, holder: CartBillItemViewHolder) = holder.bind(item)
}
