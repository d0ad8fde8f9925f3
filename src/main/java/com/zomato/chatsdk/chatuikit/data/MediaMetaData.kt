package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What is known of a media message: the path and size of the processed copy of a picture (the copy
 * that is sent), and an audio message's [duration] in seconds.
 */
data class MediaMetaData(
    @SerializedName("output_image_path") @Expose val output_image_path: String? = null,
    @SerializedName("width") @Expose val width: Int? = null,
    @SerializedName("height") @Expose val height: Int? = null,
    @SerializedName("duration") @Expose val duration: Int? = null,
) : Serializable
