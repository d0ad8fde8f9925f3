package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Colours of a price and of the struck-off price next to it. */
data class PriceColorConfig(
    @SerializedName("text_color") @Expose val textColor: ColorData? = null,
    @SerializedName("strike_off_color") @Expose val strikeOffColor: ColorData? = null
) : Serializable
