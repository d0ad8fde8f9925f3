package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A line of the cart's bill: what it is, its amount and the icon that explains it in a tooltip. */
data class CartBillItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("value") val value: TextData? = null,
    @Expose @SerializedName("tooltip_icon") val tooltipIcon: IconData? = null
) : UniversalRvData, Serializable
