package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The picture behind the delivery part of the quick-delivery tracking page: an animation (its url) or
 * an image, over a gradient of [colors].
 */
data class DeliveryBgData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("colors") @Expose val colors: List<ColorData>? = null,
) : Serializable
