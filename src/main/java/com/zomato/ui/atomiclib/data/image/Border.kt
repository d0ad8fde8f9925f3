package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A border around an image or container: its colours (one, or several for a gradient), width and corner radius in dp. */
data class Border(
    @SerializedName("colors") @Expose val colors: List<ColorData>? = null,
    @SerializedName("width") @Expose val width: Float? = null,
    @SerializedName("radius") @Expose val radius: Float? = null,
    @SerializedName("type") @Expose val type: BorderType? = null
) : Serializable {

    /** How the border is drawn: its kind and the kind's [borderData] (dash sizes for a dashed one). */
    data class BorderType(
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("data") @Expose val borderData: DashedBorderData? = null
    ) : Serializable
}
