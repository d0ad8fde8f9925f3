package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Image timer snippet type 1: an image with a tag on it; a tag with a click action can be tapped. */
data class ImageTimerSnippetDataType1(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null
) : BaseSnippetData()
