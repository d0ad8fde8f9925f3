package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A line of the cart's bill: what it is and its amount. */
data class CartBillItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("value") val value: TextData? = null
) : UniversalRvData, Serializable
