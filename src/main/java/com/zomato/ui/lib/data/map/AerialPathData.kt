package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A straight (aerial) path drawn on the map from [source] to [destination]. */
data class AerialPathData(
    @SerializedName("source") @Expose var source: Coordinates? = null,
    @SerializedName("destination") @Expose var destination: Coordinates? = null,
) : Serializable
