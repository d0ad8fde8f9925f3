/*
 * Passes cart header data, null included, straight to the fragment's updateCartHeader as a
 * callable function object.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class BaseCartFragmentDefaultImpls18(
    private val fragment: BaseCartFragment
) : Function1<CartHeaderData?, Unit> {

    override fun invoke(data: CartHeaderData?) {
        fragment.updateCartHeader(data)
    }
}
