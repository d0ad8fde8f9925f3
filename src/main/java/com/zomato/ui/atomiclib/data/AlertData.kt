package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The contents of an alert popup: an image (or icon) on top, background images, title, subtitle
 * and message (with a small image left of it), up to three buttons with the separators above them,
 * a bottom strip, its background, and whether it blocks dismissal by tapping outside.
 */
open class AlertData : Serializable {
    @SerializedName("image") @Expose var image: ImageData? = null
    @SerializedName("icon") @Expose var icon: IconData? = null
    @SerializedName("full_image") @Expose var fullImage: ImageData? = null
    @SerializedName("full_bg_image") @Expose var fullBgImage: ImageData? = null
    @SerializedName("bg_image") @Expose var bgImage: ImageData? = null
    @SerializedName("title") @Expose var title: TextData? = null
    @SerializedName("subtitle1") @Expose var subtitle1: TextData? = null
    @SerializedName("message") @Expose var message: TextData? = null
    @SerializedName("message_left_image") @Expose var messageLeftImage: ImageData? = null
    @SerializedName("positive_action") @Expose var positiveAction: ButtonData? = null
    @SerializedName("negative_action") @Expose var negativeAction: ButtonData? = null
    @SerializedName("neutral_action") @Expose var neutralAction: ButtonData? = null
    @SerializedName("hide_separator_1") @Expose var hideSeparator1: Boolean? = null
    @SerializedName("hide_separator_2") @Expose var hideSeparator2: Boolean? = null
    @SerializedName("hide_separator_3") @Expose var hideSeparator3: Boolean? = null
    @SerializedName("separator_1_visibility") @Expose var separator1Visibility: Boolean? = null
    @SerializedName("separator_2_visibility") @Expose var separator2Visibility: Boolean? = null
    @SerializedName("separator_3_visibility") @Expose var separator3Visibility: Boolean? = null
    @SerializedName("separator_1_color") @Expose var separator1ColorData: ColorData? = null
    @SerializedName("separator_1_gradient") @Expose var separator1GradientColorData: GradientColorData? = null
    @SerializedName("bottom_container") @Expose var bottomContainer: BottomContainer? = null
    @SerializedName("overlay_animation") @Expose var overlayAnimation: AnimationData? = null
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
    @SerializedName("blocking") @Expose var blocking: Boolean = false
    @SerializedName("should_show_cross_button") @Expose var shouldShowCrossButton: Boolean = true

    val isBlocking: Boolean? get() = blocking

    /** A strip along the bottom of the popup with a text on its own colour. */
    data class BottomContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable
}
