package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable

/**
 * Image text snippet v2 type 53, a banner: a title, three subtitles (the first on an optional
 * gradient pill), an image or animation on the right, a button text, a countdown tag on the left
 * or right, and a background of a colour, gradient, image or animation, optionally tilted.
 * [cornerRadius] is in dp.
 */
data class V2ImageTextSnippetDataType53(
    @Expose @SerializedName("identification_data") override val identificationData: IdentificationData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle1_gradient") val subtitle1GradientColorData: GradientColorData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("should_center_right_image") val shouldCenterRightImage: Boolean? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("left_timer") val leftTimer: TimerData? = null,
    @Expose @SerializedName("right_timer") val rightTimer: TimerData? = null,
    @Expose @SerializedName("tilted_bg_color") val tiltedBgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("bg_gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("bg_animation") val bgAnimation: AnimationData? = null
) : UniversalRvData, IdentificationDataProvider, Serializable {
    val bgColor: ColorData? get() = snippetBgColor
}
