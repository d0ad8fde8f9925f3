package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip the crystal page shows, its [title]. */
data class TooltipData(
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
