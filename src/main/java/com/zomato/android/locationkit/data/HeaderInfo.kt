package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Info banner at the top of the map.
 */
data class HeaderInfo(
    @Expose @SerializedName("title") val title: TextData? = null,
) : Serializable
