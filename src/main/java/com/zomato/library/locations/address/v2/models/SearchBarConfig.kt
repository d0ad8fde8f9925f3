package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether the map shows its search bar, and whether at the bottom instead of the top.
 */
data class SearchBarConfig(
    @Expose @SerializedName("visible") val searchBarVisible: Boolean? = null,
    @Expose @SerializedName("on_bottom") val searchBarOnBottom: Boolean? = null,
) : Serializable
