package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The toolbar titles of the restaurant page, with its header expanded and collapsed. */
data class NavigationHeader(
    @SerializedName("expanded_title") @Expose val expandedTitle: TextData? = null,
    @SerializedName("collapsed_title") @Expose val collapsedTitle: TextData? = null
) : Serializable
