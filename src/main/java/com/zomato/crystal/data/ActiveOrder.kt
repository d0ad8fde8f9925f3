package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order the tracking SDK follows until it is delivered. */
data class ActiveOrder(
    @SerializedName("order_id") @Expose val orderId: String,
    @SerializedName("res_id") @Expose val restaurantId: String?,
    @SerializedName("vendor_id") @Expose val vendorId: String?,
    @SerializedName("area_id") @Expose val areaId: String?,
) : Serializable
