package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A collection of stories of one story snippet, by the snippet's [id]. */
class ZStoriesCollectionData(
    @SerializedName("id") @Expose var id: String? = null
) : Serializable
