package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument

/** The answer to placing the membership order: the order to pay, or why it was not placed. */
data class GoldPlaceOrderResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("place_order_data") val placeOrderData: GoldPlaceOrderData? = null
) : Serializable

data class GoldPlaceOrderData(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("amount") val amount: Double? = null,
    /** Where the payment status of the order is asked for. */
    @Expose @SerializedName("status_endpoint") val statusEndpoint: String? = null,
    /** What to run when the order could not be placed (e.g. reload the cart). */
    @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null,
    /** What the order is charged to. */
    @Expose @SerializedName("payment_instrument") val paymentInstrument: PaymentInstrument? = null
) : Serializable
