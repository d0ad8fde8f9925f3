package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The contents of a tooltip of a given [type] ("tooltip_type_2"). */
data class ZTooltipGenericData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: TooltipDataType2? = null
) : Serializable
