package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The membership cart: the plan, its bill and the amount to pay. */
data class GoldCartResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("bill_items") val billItems: List<GoldBillItem>? = null,
    @Expose @SerializedName("total") val total: GoldBillItem? = null,
    @Expose @SerializedName("amount") val amount: Double? = null,
    @Expose @SerializedName("checkout_button") val checkoutButton: ButtonData? = null,
    @Expose @SerializedName("tracking_data") val trackingData: Map<String, String>? = null
) : Serializable

/** One line of the bill: what it is for and its value ("₹899"). */
data class GoldBillItem(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("value") val value: TextData? = null
) : Serializable
