package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart row of the user's credits; a tap shows its [popupObject] when it has one. */
data class CartCreditsData(
    @SerializedName("popup") @Expose val popupObject: PopupObject? = null
) : UniversalRvData, Serializable
