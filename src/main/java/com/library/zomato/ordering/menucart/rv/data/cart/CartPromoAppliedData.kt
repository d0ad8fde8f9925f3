package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's applied promo row: the promo, its [state] and the popup shown before removing it. */
class CartPromoAppliedData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("state") @Expose val state: String? = null,
    @SerializedName("popup") @Expose val popupObject: PopupObject? = null
) : UniversalRvData, Serializable
