package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the offer item picker sheet shows; the menu hands it over as the sheet's "item_data" argument. */
class OfferItemSelectionSheetModel(
    @SerializedName("bottom_button") @Expose val bottomButtonData: ButtonData? = null,
    @SerializedName("source_id") @Expose val sourceId: String? = null,
    @SerializedName("tracking_tag") @Expose val trackingTag: String? = null,
    @SerializedName("tracking_data") @Expose val trackingData: CartDialogTracker? = null
) : Serializable {
    fun getBottomButton(): ButtonData? = bottomButtonData
}
