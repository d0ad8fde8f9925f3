package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData

/**
 * Image text snippet v2 type 56: an image with a title and subtitle, a tag at its top left, a background and border colour, and what a tap does.
 */
data class V2ImageTextSnippetDataType56(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null
) : BaseSnippetData() {
    fun getBgColor(): ColorData? = bgColor

    fun getBorderColor(): ColorData? = borderColor
}
