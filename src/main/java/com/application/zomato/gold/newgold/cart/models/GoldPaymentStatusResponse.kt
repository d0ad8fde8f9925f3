package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The payment status of a membership order. */
data class GoldPaymentStatusResponse(
    @Expose @SerializedName("response") val response: GoldPaymentStatus? = null
) : Serializable

/**
 * [status] "pending" while the payment is not made, "failed" or "success"; on success the thank-you
 * page's content and the action to run after it.
 */
data class GoldPaymentStatus(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("thank_you_model") val thankYouModel: GoldThankYouModel? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null
) : Serializable

data class GoldThankYouModel(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null
) : Serializable
