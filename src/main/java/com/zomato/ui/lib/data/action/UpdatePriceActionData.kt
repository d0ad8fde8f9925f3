package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Updates a shown price as a count changes: the price is the count times [unitPrice], shown after
 * [prefixText].
 */
data class UpdatePriceActionData(
    @Expose
    @SerializedName("unit_price")
    val unitPrice: Double? = null,
    @Expose
    @SerializedName("prefix_text")
    val prefixText: String? = null
) : ActionData, Serializable
