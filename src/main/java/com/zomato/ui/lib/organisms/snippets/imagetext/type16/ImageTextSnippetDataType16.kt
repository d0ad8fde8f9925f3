package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleData

/** Image text snippet type 16: an image with a title and subtitle; a tap reports the whole item. */
data class ImageTextSnippetDataType16(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null
) : BaseSnippetData(), ImageTitleSubtitleData
