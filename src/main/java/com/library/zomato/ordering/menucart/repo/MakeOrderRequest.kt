package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The order placed from the cart of restaurant [resId]: its dishes, the instruction for the restaurant and the gold plan bought with it. */
class MakeOrderRequest(
    @SerializedName("res_id") @Expose val resId: Int,
    @SerializedName("items") @Expose val items: List<Item>,
    @SerializedName("special_instructions") @Expose val specialInstructions: String? = null,
    @SerializedName("gold_plan_id") @Expose val goldPlanId: Int? = null
) {
    /** [quantity] of the dish [itemId] with the picked [options] (their ids, comma-separated). */
    class Item(
        @SerializedName("item_id") @Expose val itemId: String?,
        @SerializedName("quantity") @Expose val quantity: Int,
        @SerializedName("options") @Expose val options: String? = null
    )
}
