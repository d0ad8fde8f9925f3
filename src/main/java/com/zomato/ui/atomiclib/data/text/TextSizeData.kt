package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A font as the server names it: a weight ("regular", "medium", "semibold", "bold"...) and a size step ("100".."900"). */
data class TextSizeData(
    @SerializedName("weight") @Expose val weight: String? = null,
    @SerializedName("size") @Expose val size: String? = null
) : Serializable
