package com.zomato.cartkit.genericcartV2

import android.app.Activity
import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.PaymentInstrument
import java.lang.ref.WeakReference

/**
 * The payment helper of the generic cart page [pageId]: the instrument picked on the payment
 * options page (its result, "payment_instrument") is kept for the order.
 */
class GenericCartPaymentHelperImpl(
    val pageId: String?,
    val contextRef: WeakReference<Context?>,
    val repository: GenericCartRepository
) : GenericCartPaymentHelper {

    private var selectedPaymentInstrument: PaymentInstrument? = null

    override fun getSelectedPaymentInstrument(): PaymentInstrument? = selectedPaymentInstrument

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        (data?.getSerializableExtra("payment_instrument") as? PaymentInstrument)?.let {
            selectedPaymentInstrument = it
        }
    }
}
