package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/**
 * What a cart page is opened with: the restaurant ([resId]), the saved cart it shows
 * ([cartIdentifier]), the country and service the payment page is set up for and the payment
 * instrument already chosen ([paymentDataProvider]); [items] are the dishes added on the menu page, the cart when set;
 * [goldPlanResult] is the gold plan already added to the cart.
 */
data class CartInitModel(
    val resId: Int,
    val cartIdentifier: String? = null,
    val countryId: Int = 0,
    val serviceType: String? = null,
    val paymentDataProvider: PaymentDataProvider = PaymentDataProvider(),
    val items: ArrayList<ZMenuItem>? = null,
    val goldPlanResult: GoldPlanResult? = null
) : Serializable {

    /** The payment instrument the cart pays with, null until one is chosen. */
    class PaymentDataProvider(var selectedPaymentInstrument: PaymentInstrument? = null) : Serializable
}
