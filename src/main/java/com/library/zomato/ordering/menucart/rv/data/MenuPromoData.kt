package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo row of the menu: the button that applies or opens the promo, and the tag showing its code. */
class MenuPromoData(
    @Expose @SerializedName("button") val promoActionButton: ButtonData? = null,
    @Expose @SerializedName("display_code_tag") val displayCodeTagData: TagData? = null
) : UniversalRvData, Serializable
