package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A video streamed from [url], with the [thumbnail] shown before it plays. [aspectRatio] is the
 * width/height the player is laid out with; screens fill it in from the thumbnail when the server
 * sends none. It carries the tracking events of its plays.
 */
data class NetworkVideoData(
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("thumbnail")
    val thumbnail: ImageData? = null,
    @Expose
    @SerializedName("aspect_ratio")
    var aspectRatio: Float? = null
) : BaseTrackingData()
