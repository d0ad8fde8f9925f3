package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An offer attached to a dish in the cart. The concrete kinds ([ValueableOffer], [BxgyOffer],
 * [FreebieOffer]) say how the dish price is shown.
 */
open class BaseOfferData : Serializable {
    @SerializedName("display_title")
    @Expose
    var displayTitle: TextData? = null
}
