package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * An image as the server sends it: its url, optional size and aspect ratio (width / height), a
 * placeholder colour shown while it loads, a border, an animation that can play in its place, a text
 * shown instead of it (on its colour or gradient), an icon over its corner, and what a tap on it does. [imageDimensionInterface] is set by the view that shows it.
 */
open class ImageData(
    @SerializedName("url") @Expose var url: String? = null,
    @SerializedName("aspect_ratio") @Expose var aspectRatio: Float? = null,
    @SerializedName("width") @Expose var width: Int? = null,
    @SerializedName("height") @Expose var height: Int? = null,
    @SerializedName("type") @Expose var type: ImageType? = null,
    @SerializedName("placeholder_color") @Expose var placeHolderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("alpha") @Expose var alpha: Float? = null,
    @SerializedName("border") @Expose var border: Border? = null,
    @SerializedName("animation") @Expose var animationData: AnimationData? = null,
    @SerializedName("overlay_text") @Expose var overlayText: TextData? = null,
    @SerializedName("gradient") @Expose var gradient: GradientColorData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("overlay_icon") @Expose var overlayIcon: IconData? = null,
    @SerializedName("cross_fade_config") @Expose var crossFadeConfig: CrossFadeConfig? = null,
    @SerializedName("overlay_animation") @Expose var overlayAnimation: AnimationData? = null
) : BaseTrackingData() {

    @Transient
    var imageDimensionInterface: ImageDimensionInterface? = null

    /** Whether a tap on the image toggles it between collapsed and expanded in place. */
    @SerializedName("should_expand") @Expose var shouldExpand: Boolean? = null

    /** Whether an expandable image is shown expanded; none counts as collapsed. */
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null

    /** How the image fills its view; none crops to fill. */
    @SerializedName("scale_type") @Expose var scaleType: ScaleType? = null
}
