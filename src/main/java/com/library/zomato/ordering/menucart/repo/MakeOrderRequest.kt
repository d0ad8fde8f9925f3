package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The order placed from the cart of restaurant [resId]: its dishes and the instruction for the restaurant. */
class MakeOrderRequest(
    @SerializedName("res_id") @Expose val resId: Int,
    @SerializedName("items") @Expose val items: List<Item>,
    @SerializedName("special_instructions") @Expose val specialInstructions: String? = null
) {
    /** [quantity] of the dish [itemId]. */
    class Item(
        @SerializedName("item_id") @Expose val itemId: String?,
        @SerializedName("quantity") @Expose val quantity: Int
    )
}
