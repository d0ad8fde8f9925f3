package com.application.zomato.gold.newgold.cart.domain

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** Whether a placed order can be paid right away ([canMakePayment]), or the screen to go through first ([redirection]). */
class GoldPaymentFlow(val canMakePayment: Boolean, val redirection: Redirection? = null) {
    class Redirection(val intent: Intent?)
}

object GoldPaymentUtils {
    /** An order can be paid right away when its [instrument] names a payment method. */
    @JvmStatic
    fun checkPaymentFlow(context: Context, instrument: PaymentInstrument, request: PaymentRequest): GoldPaymentFlow =
        GoldPaymentFlow(canMakePayment = !instrument.paymentMethodType.isNullOrEmpty())
}
