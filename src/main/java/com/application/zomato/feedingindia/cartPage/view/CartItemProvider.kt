/*
 * Lets the grid layout manager look up the adapter item at a position, so span and layout config
 * can depend on item type.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartItemProvider(private val fragment: FeedingIndiaCartFragment) : SpanLayoutConfigGridLayoutManager.ItemPositionProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.cartAdapter.getItem(position)
    }
}
