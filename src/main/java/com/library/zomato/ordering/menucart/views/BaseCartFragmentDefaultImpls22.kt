/*
 * Shows a cart dialog by passing the received dialog data straight to the fragment's
 * showCartDialog.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

internal class BaseCartFragmentDefaultImpls22(
    private val fragment: BaseCartFragment
) : Function1<CartDialogData, Unit> {

    override fun invoke(dialogData: CartDialogData) {
        fragment.showCartDialog(dialogData)
    }
}
