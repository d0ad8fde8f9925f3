package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A line of the cart's bill: what it is and its amount. */
class CartBillItemData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("cost") @Expose val cost: String? = null
) : UniversalRvData, Serializable {
    /** The rows under this one, shown while its dropdown is expanded. */
    @SerializedName("dropdown_snippets") @Expose
    var dropdownSnippetList: List<CartBillItemData>? = null

    @SerializedName("dropdown_data") @Expose
    var dropdownData: CartBillDropdownData? = null
}

/** Whether a bill row's dropdown is open. */
class CartBillDropdownData(@SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null) : Serializable
