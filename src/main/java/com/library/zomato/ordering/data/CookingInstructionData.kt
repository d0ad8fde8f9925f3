package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** The cooking instructions of a cart line picked as pills (e.g. "less spicy"); the cart's tracking sends [pills]. */
data class CookingInstructionData(
    @SerializedName("pills") @Expose val pills: List<TagData>? = null
) : Serializable
