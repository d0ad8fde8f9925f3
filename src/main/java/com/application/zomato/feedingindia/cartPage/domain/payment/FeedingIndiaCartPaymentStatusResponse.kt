package com.application.zomato.feedingindia.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import java.io.Serializable

/** The payment status of a donation: "pending" until paid, "failed" or "success". */
data class FeedingIndiaCartPaymentStatusResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null
) : PaymentHelperResult, Serializable
