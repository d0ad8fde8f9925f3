package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A gold/pro plan bought along with the order: which plan, its cost and where it was offered. */
data class ProOrderBuyProResult(
    @SerializedName("plan_id") @Expose val planId: Int? = null,
    @SerializedName("plan_cost") @Expose val planCost: String? = null,
    @SerializedName("popup_id") @Expose val popupId: String? = null,
    @SerializedName("source") @Expose val source: String? = null
) : Serializable
