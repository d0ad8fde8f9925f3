package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The pay-at-restaurant cart page as the server answers it: its header, ribbon, snippets and the cart button that pays the bill. */
data class ZomatoPayV3CartPageResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("header") @Expose val header: ZomatoPayV3HeaderData? = null,
    @SerializedName("ribbon") @Expose val ribbonData: RibbonData? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("cart_button") @Expose val cartButton: GenericCartButton.GenericCartButtonData? = null,
    @SerializedName("footer") @Expose val footerData: SnippetResponseData? = null,
    @SerializedName("top_sticky_snippet") @Expose val topStickySnippetData: SnippetResponseData? = null
) : Serializable {

    /** The strip over the cart: its text, image and colour, and a header line above it. */
    data class RibbonData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("header") @Expose val header: RibbonHeader? = null
    ) : Serializable

    data class RibbonHeader(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable
}
