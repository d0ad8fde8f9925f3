package com.application.zomato.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The membership full-page sheet: a gradient with a top and a centre image, the centre texts, a
 * bottom title over two buttons, and the animation played once shown ([shouldAnimate] reveals
 * the texts and buttons one after another).
 */
class GoldFullPageInitModel(
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("top_bg_image") val topBgImage: ImageData? = null,
    @Expose @SerializedName("top_right_image") val topRightImage: ImageData? = null,
    @Expose @SerializedName("should_animate") val shouldAnimate: Boolean? = null,
    @Expose @SerializedName("center_image") val centerImage: ImageData? = null,
    @Expose @SerializedName("center_title") val centerTitle: TextData? = null,
    @Expose @SerializedName("center_subtitle") val centerSubtitle: TextData? = null,
    @Expose @SerializedName("bottom_title") val bottomTitle: TextData? = null,
    @Expose @SerializedName("bottom_button1") val bottomButton1: ButtonData? = null,
    @Expose @SerializedName("bottom_button2") val bottomButton2: ButtonData? = null,
    @Expose @SerializedName("full_page_animation") val fullPageAnimation: AnimationData? = null
) : Serializable
