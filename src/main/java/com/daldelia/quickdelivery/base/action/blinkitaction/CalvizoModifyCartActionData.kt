package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that changes the quick-delivery cart: [payload] names the product to add and its target quantity. */
data class CalvizoModifyCartActionData(
    @Expose @SerializedName("payload") val payload: Payload?
) : Serializable {

    data class Payload(
        @Expose @SerializedName("add_item") val add_item: CartItem?
    ) : Serializable

    /** A product and the quantity it should have in the cart once added. */
    data class CartItem(
        @Expose @SerializedName("product_id") val productId: Int?,
        @Expose @SerializedName("quantity") val quantity: Int?
    ) : Serializable
}
