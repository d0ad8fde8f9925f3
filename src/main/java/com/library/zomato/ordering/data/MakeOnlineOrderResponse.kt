package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer to placing an order: the order's id and what the order placed page shows, or the [message] of
 * an order not placed.
 */
class MakeOnlineOrderResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("tab_id") @Expose val tabId: String? = null,
    @SerializedName("order_success_data") @Expose val orderSuccessData: OrderSuccessData? = null
) : Serializable {

    /** The order placed page's deeplink and message. */
    class OrderSuccessData(
        @SerializedName("deeplink") @Expose val deeplink: String? = null,
        @SerializedName("message") @Expose val message: String? = null
    ) : Serializable
}
