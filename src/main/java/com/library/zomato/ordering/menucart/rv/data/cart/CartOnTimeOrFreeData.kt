package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart row of the "on time or free" (and priority delivery) offer, named by [itemName]. */
data class CartOnTimeOrFreeData(
    @SerializedName("item_name") @Expose val itemName: String? = null
) : UniversalRvData, Serializable
