/*
 * Forwards the cart button's three click events to the fragment's cartPaymentController; when that
 * controller is null, the safe calls mean the clicks are ignored.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(private val fragment: FeedingIndiaCartFragment) : GenericCartButton.GenericCartButtonListener {
    override fun onDisabledStateClicked() {
        fragment.cartPaymentController?.onDisabledStateClicked()
    }

    override fun onChangePaymentClicked() {
        fragment.cartPaymentController?.onChangePaymentClicked()
    }

    override fun onCheckoutClicked() {
        fragment.cartPaymentController?.onCheckoutClicked()
    }
}
