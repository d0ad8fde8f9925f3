package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The promo strip of the quick-delivery cart; its header says whether a promo is to be selected or applied. */
data class CartPromoStripData(
    @SerializedName("promo_header") @Expose val promoHeaderData: PromoHeaderData? = null,
) : UniversalRvData, Serializable {

    /** [state] "select" while no promo is applied; [button] opens the promos. */
    data class PromoHeaderData(
        @SerializedName("state") @Expose val state: String? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("button") @Expose val button: ButtonData? = null,
    ) : Serializable
}
