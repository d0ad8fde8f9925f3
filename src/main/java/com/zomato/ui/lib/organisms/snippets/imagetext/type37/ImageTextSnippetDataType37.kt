package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Image text snippet type 37: an image with a title and subtitle, a button on the right, and what a tap does.
 */
data class ImageTextSnippetDataType37(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData = ButtonData(),
    @Expose @SerializedName("toggle_button") val toggleButton: ButtonData? = null
) : BaseSnippetData(), ImageTitleSubtitleData
