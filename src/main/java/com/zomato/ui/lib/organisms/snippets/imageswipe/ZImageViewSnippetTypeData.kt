package com.zomato.ui.lib.organisms.snippets.imageswipe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * One image of the image swipe snippet.
 */
data class ZImageViewSnippetTypeData(
    @Expose
    @SerializedName("image")
    val mediaImage: ImageData? = null
) : UniversalRvData, Serializable
