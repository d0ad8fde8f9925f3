package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/** The shape an image is cut to. */
enum class ImageType {
    @SerializedName("rectangle") RECTANGLE,
    @SerializedName("rounded") ROUNDED,
    @SerializedName("circle") CIRCLE
}
