package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * What the media showcase shows of an "everyday cook": a still image, a video played over it once
 * it starts, and a button at the bottom with its click action.
 */
class EverydayCookData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("video_url") @Expose val videoUrl: String? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: ButtonData? = null
) : Serializable
