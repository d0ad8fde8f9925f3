package com.library.zomato.ordering.newpromos.repo

import com.zomato.library.paymentskit.PaymentsClient
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The payment state the cart shares with the promo pages while both are open: the cart's payments
 * client, the chosen instrument and the payment data saved for the promo flow. [instance] is null
 * until a promo flow shares one.
 */
class CartPromoSingletonPaymentModel {

    var paymentPageHandler: PaymentsClient? = null
    var paymentInstrument: PaymentInstrument? = null
    var savedPaymentData: Any? = null

    companion object {
        @JvmStatic
        var instance: CartPromoSingletonPaymentModel? = null
    }
}
