package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.ColorData

/**
 * Image text snippet v2 type 32: an image with a title and subtitle on an optional background colour, and what a tap does;
 * its action button can show a loader while the button's action runs ([showLoaderOnButtonClick]).
 */
data class V2ImageTextSnippetDataType32(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("show_loader_on_button_click") val showLoaderOnButtonClick: Boolean? = null,
    @Transient var isShowingActionProgressBar: Boolean? = false
) : BaseSnippetData()
