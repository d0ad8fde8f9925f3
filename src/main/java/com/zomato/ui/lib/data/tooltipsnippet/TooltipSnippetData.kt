package com.zomato.ui.lib.data.tooltipsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleData

/** Tooltip snippet type 1: an image with a title and subtitle pointing at a part of the screen, and what a tap does. */
data class TooltipSnippetData(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), ImageTitleSubtitleData
