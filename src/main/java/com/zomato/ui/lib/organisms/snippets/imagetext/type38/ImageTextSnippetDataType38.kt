package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Image text snippet type 38: a menu dish with its image, name and a description that expands on tap. */
data class ImageTextSnippetDataType38(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null
) : BaseSnippetData()
