/*
 * Observer meant for any of the controller's button LiveData: whatever changed, it re-reads all
 * three current values and redraws the button, treating a null disabled flag as false and a null
 * error as empty.
 */
package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.Observer
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentController

class CartButtonObserver(val fragment: FeedingIndiaCartFragment, val cartDomain: CartPaymentController) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        fragment.updateCartButton(
            cartDomain.cartButtonDataLD.value,
            cartDomain.donateNowButtonDisabledStateLd.value ?: false,
            cartDomain.cartButtonError.value ?: ""
        )
    }
}
