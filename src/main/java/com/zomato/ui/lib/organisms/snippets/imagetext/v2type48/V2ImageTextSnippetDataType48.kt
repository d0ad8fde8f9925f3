package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Image text snippet v2 type 48: an image with a title and subtitle, what a tap does, and an
 * optional button at the bottom.
 */
data class V2ImageTextSnippetDataType48(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : BaseSnippetData()
