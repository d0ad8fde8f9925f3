package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A coloured mark on one side of a snippet ("left", "right"...) that draws attention to it. */
class HighlightData(
    @SerializedName("alignment") @Expose private val alignment: String? = null,
    @SerializedName("color") @Expose private val color: ColorData? = null,
) : Serializable {
    fun getHighlightAlignment(): String? = alignment

    fun getHighlightColor(): ColorData? = color
}
