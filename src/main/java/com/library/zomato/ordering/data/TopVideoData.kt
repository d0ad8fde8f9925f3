package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** The video played at the top of the restaurant page, with its title; it starts expanded unless the server says otherwise. */
data class TopVideoData(
    @SerializedName("media") @Expose val media: Media? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("is_expanded") @Expose private val expanded: Boolean? = null
) : Serializable {
    fun isExpanded(): Boolean? = expanded
}
