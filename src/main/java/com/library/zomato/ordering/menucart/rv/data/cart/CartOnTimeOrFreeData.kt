package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cart row of the "on time or free" (and priority delivery) offer, named by [itemName]. An
 * opt-in row also carries its charge ([amount]), whether it is added ([selected]) and the popup to
 * confirm adding it ([applyPopupObject]).
 */
data class CartOnTimeOrFreeData(
    @SerializedName("item_name") @Expose val itemName: String? = null,
    @SerializedName("selected") @Expose var selected: Boolean? = null,
    @SerializedName("apply_popup") @Expose val applyPopupObject: PopupObject? = null,
    @SerializedName("amount") @Expose val amount: Double? = null,
    @SerializedName("snippet_type") @Expose val snippetType: String? = null,
    @SerializedName("subtitle") @Expose val subtitleData: SubtitleData? = null
) : UniversalRvData, Serializable {

    /** The row's subtitle and the button after it. */
    data class SubtitleData(
        @SerializedName("text") @Expose val text: String? = null,
        @SerializedName("suffix_button") @Expose val suffixButton: ButtonData? = null
    ) : Serializable
}
