package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A text as the server sends it: the string, its colour and font, optional icons on either side and
 * its alignment ("left", "center", "right"). ZTextData turns it into what a text view shows.
 */
data class TextData(
    @SerializedName("text") @Expose var text: String? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
    @SerializedName("font") @Expose var font: TextSizeData? = null,
    @SerializedName("prefix_icon") @Expose var prefixIcon: IconData? = null,
    @SerializedName("suffix_icon") @Expose var suffixIcon: IconData? = null,
    /** An image shown before the text (e.g. a small logo in a title). */
    @SerializedName("prefix_image") @Expose var prefixImage: ImageData? = null,
    @SerializedName("bg_color_hex") @Expose var bgColorHex: String? = null,
    @SerializedName("alignment") @Expose var alignment: String? = null,
    @SerializedName("max_lines") @Expose var maxLines: Int? = null,
    /** The text keeps its font size instead of shrinking to fit. */
    @SerializedName("should_not_adjust_font_size") @Expose var shouldNotAdjustFontSize: Boolean? = null,
    /** How the text is animated once shown (a "shimmer" over it). */
    @SerializedName("animation_data") @Expose var animationData: AnimationData? = null,
    /** The text's markdown links take taps. */
    @SerializedName("is_clickable") @Expose var isClickable: Boolean? = null,
    /** Which markdown syntax the text is written in. */
    @SerializedName("markdown_version") @Expose var markdownVersion: Int? = null
) : Serializable {

    /** A text in [size], with [color], [alignment] and an icon before it ([leftDrawable]); taken by name. */
    constructor(
        text: String?, size: TextSizeData?, color: ColorData? = null, alignment: String? = null, leftDrawable: IconData? = null
    ) : this(text = text, color = color, font = size, prefixIcon = leftDrawable, alignment = alignment)

    /** A text in [textSize]; taken by name. */
    constructor(text: String?, textSize: TextSizeData?) : this(text = text, font = textSize)
}
