package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import java.io.Serializable

/** An image to load with the size it should be requested at (when the view worked one out). */
class ZImageData private constructor(
    val imageData: ImageData?,
    val imageDimension: ImageDimensionInterface?
) : Serializable {

    val url: String? get() = imageData?.url

    companion object {
        @JvmStatic
        fun create(imageData: ImageData?): ZImageData = ZImageData(imageData, imageData?.imageDimensionInterface)

        @JvmStatic
        fun create(url: String?): ZImageData = create(ImageData(url))

        @JvmStatic
        fun fromUrl(url: String?): ZImageData = create(url)

        @JvmStatic
        fun fromUrl(imageData: ImageData?): ZImageData = create(imageData)

        /**
         * The positional form with a trailing defaults mask, as decompiled callers write it
         * (`ZImageData.Companion.createWithDefaults(ZImageData.Companion, imageData, ..., mask)`):
         * only the image is held; the other values and the mask are not read.
         */
        @Suppress("UNUSED_PARAMETER")
        fun createWithDefaults(
            builder: Companion, imageData: ImageData?, p1: Int, p2: Int, p3: Int, p4: Any?, p5: Any?, mask: Int
        ): ZImageData = create(imageData)

        @JvmStatic
        fun fromImageData(imageData: ImageData?, imageDimension: ImageDimensionInterface? = null): ZImageData =
            ZImageData(imageData, imageDimension ?: imageData?.imageDimensionInterface)
    }
}
