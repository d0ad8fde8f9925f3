package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo row of the menu: the button that applies or opens the promo. */
class MenuPromoData(
    @Expose @SerializedName("button") val promoActionButton: ButtonData? = null
) : UniversalRvData, Serializable
