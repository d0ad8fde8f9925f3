package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import java.io.Serializable

/** A bill payment as the server answers it: its [orderId] and [paymentStatus] (pending, success, failed). */
data class ZomatoPayV3PaymentResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("payment_status") @Expose val paymentStatus: String? = null
) : PaymentHelperResult, Serializable
