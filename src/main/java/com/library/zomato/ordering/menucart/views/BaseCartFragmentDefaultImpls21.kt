/*
 * Opens the bill item popup by passing the received popup data straight to the fragment's
 * showBillItemPopup.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData

internal class BaseCartFragmentDefaultImpls21(
    private val fragment: BaseCartFragment
) : Function1<CartBillItemPopupData, Unit> {

    override fun invoke(cancellationData: CartBillItemPopupData) {
        fragment.showBillItemPopup(cancellationData)
    }
}
