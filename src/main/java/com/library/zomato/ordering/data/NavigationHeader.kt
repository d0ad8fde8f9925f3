package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The toolbar title of the restaurant page once its header is collapsed. */
data class NavigationHeader(
    @SerializedName("expanded_title") @Expose val expandedTitle: TextData? = null
) : Serializable
