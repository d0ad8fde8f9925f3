package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's promo row when the promo could not be applied: the reason and the promo's [state]. */
class CartPromoErrorData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("state") @Expose val state: String? = null
) : UniversalRvData, Serializable
