package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A voucher the plan is paid with: its code and the amount it covers. */
data class GoldVoucherPaymentInfo(
    @Expose @SerializedName("voucher_code") val voucherCode: String? = null,
    @Expose @SerializedName("amount") val amount: Double? = null
) : Serializable
