package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * A picture, Lottie animation or video shown as (the background of) a snippet or header. [type]
 * is "image", "lottie" or "video"; [mediaData] is the matching ImageData, AnimationData or
 * NetworkVideoData.
 */
data class Media(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("animation") val animation: AnimationData? = null,
    @Expose @SerializedName("video") val video: NetworkVideoData? = null
) : Serializable {

    val mediaData: Serializable?
        get() = when (type) {
            "image" -> image
            "lottie" -> animation
            "video" -> video
            else -> null
        }
}
