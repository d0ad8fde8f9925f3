package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The payment status of a gift card order, the action to run once it is paid. */
data class GiftCartPaymentStatusResponse(
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null
) : Serializable
