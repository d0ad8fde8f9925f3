package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * A picture or video of a dish. [type] is "image" or "video"; [mediaData] is the matching
 * ImageData or NetworkVideoData.
 */
data class MenuMediaData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("video") @Expose val video: NetworkVideoData? = null
) : Serializable {

    val mediaData: Any?
        get() = when (type) {
            "image" -> image
            "video" -> video
            else -> null
        }
}
