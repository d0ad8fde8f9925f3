package com.zomato.cartkit.genericcartV2

import android.content.Intent
import payments.zomato.paymentkit.models.PaymentInstrument

/** The payment side of the generic cart: the instrument the user pays with and the payment pages' results. */
interface GenericCartPaymentHelper {
    fun getSelectedPaymentInstrument(): PaymentInstrument?

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
