package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A row at the bottom of the pay status page: its titles, tag, image and button, each with a tap
 * action, on a card of [bgColor] that the header colour blends into at [bgColorRatio]. With
 * [shouldUseAnimatedContainer] it shows in the animated row instead, fading once when [shouldAnimate].
 */
data class BottomContainerData(
    @SerializedName("button") @Expose val bottomButtonContainer: BottomButtonContainer? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("bg_color_ratio") @Expose val bgColorRatio: Float? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("should_animate") @Expose val shouldAnimate: Boolean? = null,
    @SerializedName("should_use_animated_container") @Expose val shouldUseAnimatedContainer: Boolean? = null
) : Serializable {

    /** The row's button: its image and title, and what a tap on it does. */
    data class BottomButtonContainer(
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable
}
