package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** Data of the "open_gallery" action: the gallery's [images], opened at [index] (null: the first). */
data class OpenGalleryActionData(
    @Expose @SerializedName("images") val images: List<ImageData>? = null,
    @Expose @SerializedName("index") val index: Int? = null
) : ActionData, Serializable
