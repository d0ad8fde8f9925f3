package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A card of menu items under its [header]. A collapsed card ([expanded] false) shows only the first
 * [CardCollapseConfig.collapseCount] items; [itemsAdded] says whether its items stand in the cart.
 */
class ItemsCardRVData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("items") @Expose val items: List<UniversalRvData>? = null,
    @SerializedName("collapse_config") @Expose val cardCollapseConfig: CardCollapseConfig? = null,
    @SerializedName("expanded") @Expose var expanded: Boolean = false,
    @SerializedName("header") @Expose val header: Header? = null
) : UniversalRvData, Serializable {

    var itemsAdded: Boolean = false

    data class CardCollapseConfig(
        @SerializedName("collapse_count") @Expose val collapseCount: Int? = null
    ) : Serializable

    /** The card's header: the icon button on its right. */
    data class Header(
        @SerializedName("right_icon_button") @Expose val rightIconButton: ButtonData? = null
    ) : Serializable
}
