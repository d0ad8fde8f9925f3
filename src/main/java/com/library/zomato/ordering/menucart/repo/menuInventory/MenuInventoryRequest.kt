package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The dishes (with the quantity wanted) whose stock is asked for, at restaurant [resId]. */
data class MenuInventoryRequest(
    @SerializedName("items") @Expose val items: List<MenuInventoryRequestItemDTo>,
    @SerializedName("res_id") @Expose val resId: Int,
    /** Which cart asks: "menu", "cart" or "instant". */
    @SerializedName("source") @Expose val source: String
) : Serializable

data class MenuInventoryRequestItemDTo(
    @SerializedName("item_id") @Expose val itemId: String,
    @SerializedName("quantity") @Expose val quantity: Int
) : Serializable
