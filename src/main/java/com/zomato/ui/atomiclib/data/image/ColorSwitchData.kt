package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A container animation that switches the background from one colour to another over [duration] ms. */
data class ColorSwitchData(
    @SerializedName("from_color") @Expose val fromColor: ColorData? = null,
    @SerializedName("to_color") @Expose val toColor: ColorData? = null,
    @SerializedName("duration") @Expose val duration: Long? = null
) : Serializable
