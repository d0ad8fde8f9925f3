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

/**
 * The thank-you page of a membership: its texts, the deeplinks of its two buttons and of the
 * offer of another membership ([crossClickDeepLink]).
 */
data class GoldThankYouModel(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("action_button") val actionButton: GoldThankYouButton? = null,
    @Expose @SerializedName("action_button2") val actionButton2: GoldThankYouButton? = null,
    @Expose @SerializedName("cross_click_deeplink") val crossClickDeepLink: String? = null
) : Serializable

/** A thank-you page button: its text and the deeplink it opens. */
data class GoldThankYouButton(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null
) : Serializable
