package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The background of the restaurant page's header: a top video, else a colour, a gradient or a
 * media (image, Lottie, video), with an image on top. [bottomOffset] (dp) lets the media reach
 * under the list; [fillTopSnippets] paints the list's top with the same background;
 * [shouldRoundCornerInHeader] rounds the header's media.
 */
data class PageHeaderData(
    @SerializedName("top_video") @Expose val topVideoData: TopVideoData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("bg_media") @Expose val bgMedia: Media? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("bottom_offset") @Expose val bottomOffset: Int? = null,
    @SerializedName("fill_top_snippets") @Expose val fillTopSnippets: Boolean? = null,
    @SerializedName("remove_scroll_offset") @Expose val removeScrollOffset: Boolean? = null,
    @SerializedName("should_round_corner_in_header") @Expose val shouldRoundCornerInHeader: Boolean? = null
) : Serializable
