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
    @Expose @SerializedName("payment_instrument") val paymentInstrument: PaymentInstrument? = null,
    /** The order's payment state ("success", "pending", "failed") and the server's line about it. */
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    /** The thank-you page and action of an order paid already. */
    @Expose @SerializedName("thank_you_model") val thankYouModel: GoldThankYouModel? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    /** What the pending order is paid with: its payment hash and the payment config. */
    @Expose @SerializedName("payment_hash") val paymentHash: String? = null,
    @Expose @SerializedName("payments_config_params") val paymentsConfigParams: com.google.gson.JsonObject? = null
) : Serializable {

    /** Same as [orderId]. */
    val orderID: String?
        get() = orderId
}
