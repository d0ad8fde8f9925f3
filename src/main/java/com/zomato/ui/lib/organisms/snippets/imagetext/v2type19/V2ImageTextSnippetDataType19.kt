package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.TagData

/**
 * Image text snippet v2 type 19: an image with a title and subtitle, a tag on the bottom edge of the image (rounded to a pill when [bottomTagRadiusEqualToHeight]), and what a tap does.
 */
data class V2ImageTextSnippetDataType19(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_tag") val tagData: TagData? = null,
    @Expose @SerializedName("bottom_tag_radius_equal_to_height") val bottomTagRadiusEqualToHeight: Boolean? = null
) : BaseSnippetData()
