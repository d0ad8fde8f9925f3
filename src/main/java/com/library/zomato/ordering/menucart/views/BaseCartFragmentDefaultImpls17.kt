/*
 * Same call as the main-header handler, but it targets the collapsed header view and container, so
 * each header variant keeps its own target.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class BaseCartFragmentDefaultImpls17(
    private val fragment: BaseCartFragment
) : Function1<CartHeaderData?, Unit> {

    override fun invoke(item: CartHeaderData?) {
        fragment.setHeaderData(fragment.getCollapsedHeaderView(), item, fragment.getCollapsedHeaderContainer())
    }
}
