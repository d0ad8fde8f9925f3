/*
 * Passes cart header data, possibly null, to setHeaderData together with the fragment's main cart
 * header view and its container.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class BaseCartFragmentDefaultImpls13(
    private val fragment: BaseCartFragment
) : Function1<CartHeaderData?, Unit> {

    override fun invoke(headerData: CartHeaderData?) {
        fragment.setHeaderData(fragment.getCartHeaderView(), headerData, fragment.getCartHeaderContainer())
    }
}
