package com.zomato.android.zcommons.dialogs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a [Showcase] shows: an image and two texts. */
data class ShowcaseViewObject(
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null
) : Serializable
