package com.zomato.cartkit.genericcartV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A generic cart page as the server sends it: its rows, the place order action and the payment SDK's data. */
class GenericCartPageResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("place_order_action") @Expose val placeOrderAction: ActionItemData? = null,
    @SerializedName("payment_sdk_data") @Expose val paymentSdkData: String? = null
) : Serializable
