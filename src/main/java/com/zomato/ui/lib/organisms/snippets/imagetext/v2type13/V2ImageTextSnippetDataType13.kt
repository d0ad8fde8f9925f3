package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleData

/**
 * Image text snippet v2 type 13: an image with a title and subtitle; a tap reports the whole item,
 * a tap on its [rightButton] reports the button with the item's [id].
 */
data class V2ImageTextSnippetDataType13(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
) : BaseSnippetData(), ImageTitleSubtitleData
