package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The tip row of the cart: its title and the tip [total] picked (NaN once the tip is reset). */
class CartTipSnippetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("total") @Expose var total: Double = 0.0,
) : UniversalRvData, Serializable
