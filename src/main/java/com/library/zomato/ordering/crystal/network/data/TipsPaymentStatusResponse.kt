package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import java.io.Serializable

/** The status of a paid tip: its [status] and the action the tip sheet runs once it is paid. */
data class TipsPaymentStatusResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null
) : PaymentHelperResult, Serializable
