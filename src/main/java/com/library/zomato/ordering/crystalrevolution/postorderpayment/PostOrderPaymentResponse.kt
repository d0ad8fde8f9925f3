package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import java.io.Serializable

/** The server's answer to a post-order payment: [status] success or failed, with a [message] when failed. */
data class PostOrderPaymentResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : PaymentHelperResult, Serializable
