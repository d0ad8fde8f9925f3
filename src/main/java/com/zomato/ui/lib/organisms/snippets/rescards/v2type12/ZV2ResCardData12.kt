package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData
import java.io.Serializable

/**
 * Restaurant card v2 type 12: a top line (image or animation with a title), title, subtitle and a
 * subtitle button, a rating with a button on the right, an additional info pill, bottom pills (a
 * list, or a single one), and an image or Lottie background.
 */
data class ZV2ResCardData12(
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle_button") val subtitleButtonData: ButtonData? = null,
    @Expose @SerializedName("rating_container") val ratingContainerData: RatingContainerData? = null,
    @Expose @SerializedName("additional_info") val additionalInfoData: BottomContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("bottom_container_items") val bottomContainerItems: List<BottomContainerData>? = null,
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null,
    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("content_description") val contentDescription: ContentDescriptionData? = null
) : BaseSnippetData() {

    /** The nudge the screen shows on the card's bottom pills; set by the screen, not sent. */
    @Transient
    var nudgeInfoData: NudgeInfoData? = null

    /** The rating on the right of the card and the button under it. */
    data class RatingContainerData(
        @Expose @SerializedName("rating") val ratingData: RatingSnippetItemData? = null,
        @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
    ) : Serializable

    /** What a screen reader reads for the card. */
    data class ContentDescriptionData(
        @Expose @SerializedName("accessibility_text") val accessibilityTextToRead: String? = null
    ) : Serializable
}
