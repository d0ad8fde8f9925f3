package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Crystal (order tracking) snippet type 2: a left image, title with tag, subtitles, a rating, a
 * right icon or image and up to three buttons, with separators between them when
 * [showButtonSeparator].
 */
data class CrystalSnippetDataType2(
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("title_tag")
    val titleTag: TagData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("left_button")
    val leftButton: ButtonData? = null,
    @Expose
    @SerializedName("middle_button")
    val middleButton: ButtonData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("should_use_text_container_button")
    val shouldUseTextContainerButton: Boolean? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("show_button_separator")
    val showButtonSeparator: Boolean? = null
) : BaseSnippetData()
