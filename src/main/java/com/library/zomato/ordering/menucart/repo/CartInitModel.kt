package com.library.zomato.ordering.menucart.repo

import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/**
 * What a cart page is opened with: the restaurant ([resId]), the saved cart it shows
 * ([cartIdentifier]), the country and service the payment page is set up for and the payment
 * instrument already chosen ([paymentDataProvider]).
 */
data class CartInitModel(
    val resId: Int,
    val cartIdentifier: String? = null,
    val countryId: Int = 0,
    val serviceType: String? = null,
    val paymentDataProvider: PaymentDataProvider = PaymentDataProvider()
) : Serializable {

    /** The payment instrument the cart pays with, null until one is chosen. */
    class PaymentDataProvider(var selectedPaymentInstrument: PaymentInstrument? = null) : Serializable
}
