package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

/** The gifting page: its header banner, bottom button and the postback params of the next fetch. */
class GiftingPageFetchResponse(
    @SerializedName("header_banner") @Expose val headerBanner: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null
)
