package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The picture behind the delivery part of the quick-delivery tracking page: an animation (its url) or an image. */
data class DeliveryBgData(
    @SerializedName("image") @Expose val image: ImageData? = null,
) : Serializable
