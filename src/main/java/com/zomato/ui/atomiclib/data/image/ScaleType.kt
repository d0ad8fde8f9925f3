package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/** How a server image fills its view. */
enum class ScaleType {
    @SerializedName("fit_xy")
    FIT_XY,

    @SerializedName("center_inside")
    CENTER_INSIDE,

    @SerializedName("center_crop")
    CENTER_CROP
}
