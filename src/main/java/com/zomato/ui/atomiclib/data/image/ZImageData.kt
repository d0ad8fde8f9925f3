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

        @JvmStatic
        fun fromImageData(imageData: ImageData?, imageDimension: ImageDimensionInterface? = null): ZImageData =
            ZImageData(imageData, imageDimension ?: imageData?.imageDimensionInterface)
    }
}
