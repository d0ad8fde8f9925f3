package com.library.zomato.ordering.menucart.datafetcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartOosItemDetails

/** The body of the similar-items call: the restaurant, the source, the dish in focus and the cart's unavailable and available dishes. */
class CartSimilarItemRequest(
    @SerializedName("res_id") @Expose val resId: Int,
    @SerializedName("source") @Expose val source: String?,
    @SerializedName("focused_item") @Expose val focusedItem: String?,
    @SerializedName("unavailable_items") @Expose val unavailableItems: List<CartOosItemDetails>?,
    @SerializedName("available_items") @Expose val availableItems: List<CartOosItemDetails>?
)
