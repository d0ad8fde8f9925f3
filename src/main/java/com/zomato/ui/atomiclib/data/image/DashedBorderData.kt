package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A dashed border's dash length and the gap between dashes, in dp. */
data class DashedBorderData(
    @SerializedName("dash_width") @Expose val dashWidth: Float? = null,
    @SerializedName("dash_gap") @Expose val dashGap: Float? = null
) : Serializable
