package com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

/**
 * The gift card claim page: its toolbar title, image and info line, the code and pin fields (each a
 * format of "X" digits and "-" separators), a blocker, the claim button and the texts around it.
 */
data class GiftCardClaimResponseData(
    @SerializedName("header_title") @Expose val headerTitle: String? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("info") @Expose val infoViewData: TextData? = null,
    @SerializedName("text_field") @Expose val textField: FieldData? = null,
    @SerializedName("pin_field") @Expose val pinField: FieldData? = null,
    @SerializedName("blocker") @Expose val blockerData: BlockerData? = null,
    @SerializedName("expanded_button") @Expose val expandedButton: ButtonData? = null,
    @SerializedName("expanded_title") @Expose val expandedTitle: TextData? = null,
    @SerializedName("bottom_text") @Expose val bottomText: TextData? = null
) : Serializable {

    /** A code or pin field: its title, its format ("XXXX-XXXX") and any text it starts with. */
    data class FieldData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("format") @Expose val format: String? = null,
        @SerializedName("text") @Expose val text: TextData? = null
    ) : Serializable
}
