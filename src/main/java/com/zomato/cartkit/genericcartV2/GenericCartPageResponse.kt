package com.zomato.cartkit.genericcartV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A generic cart page as the server sends it: its rows, the place order action and the payment SDK's data. */
class GenericCartPageResponse(
    @SerializedName("items") @Expose val items: List<UniversalRvData>? = null,
    @SerializedName("place_order_action") @Expose val placeOrderAction: ActionItemData? = null,
    @SerializedName("payment_sdk_data") @Expose val paymentSdkData: String? = null
) : Serializable
