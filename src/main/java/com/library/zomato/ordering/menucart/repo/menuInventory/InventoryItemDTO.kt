package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Stock of one dish: at most [maxQuantity] can be ordered; null means no limit. */
data class InventoryItemDTO(
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("max_quantity") @Expose val maxQuantity: Int? = null
) : Serializable

/** The answer of the stock check. */
data class MenuInventoryResponse(
    @SerializedName("items") @Expose val items: List<InventoryItemDTO>? = null
) : Serializable
