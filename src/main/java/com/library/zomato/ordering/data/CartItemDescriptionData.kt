package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A line of text under a cart item, picked by [type] (e.g. "free_item_added_singular"). */
data class CartItemDescriptionData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("text") @Expose val text: TextData? = null
) : Serializable
