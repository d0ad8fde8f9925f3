/*
 * Hands a next-action value to the fragment's cart action handler. Null emissions are dropped, so
 * the handler only ever gets real data.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

internal class BaseCartFragmentDefaultImpls19(
    private val fragment: BaseCartFragment
) : Function1<CartNextActionData?, Unit> {

    override fun invoke(data: CartNextActionData?) {
        if (data != null) {
            fragment.getCartActionHandler().handleNextAction(data)
        }
    }
}
