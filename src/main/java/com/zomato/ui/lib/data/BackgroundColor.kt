package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The background colour a server row asks for. */
class BackgroundColor(
    @SerializedName("color") @Expose val colorData: ColorData? = null
) : Serializable
