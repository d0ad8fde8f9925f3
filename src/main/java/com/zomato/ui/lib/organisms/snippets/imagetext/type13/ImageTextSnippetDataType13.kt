package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Image text snippet type 13: a wide image (or its animation) with a title and subtitle below, an
 * icon at its top right, and what a tap on the snippet does.
 */
data class ImageTextSnippetDataType13(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData()
