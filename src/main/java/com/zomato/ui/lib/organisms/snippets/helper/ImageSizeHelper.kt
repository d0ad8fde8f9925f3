package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.image.ImageData

/** Fits an image or animation into a box while keeping its shape. */
object ImageSizeHelper {

    /**
     * The (width, height) in px of an asset fitted into [maxWidth] x [maxHeight]: its shape is
     * [aspectRatio] (width / height), else [assetWidth] / [assetHeight]; without either it fills the
     * box. For example a 2:1 asset in a 40 x 40 box gets 40 x 20.
     */
    @JvmStatic
    fun getScaledDimensions(maxWidth: Int, maxHeight: Int, assetWidth: Int?, assetHeight: Int?, aspectRatio: Float?): Pair<Int, Int> {
        val ratio = aspectRatio?.takeIf { it > 0f }
            ?: if (assetWidth != null && assetHeight != null && assetWidth > 0 && assetHeight > 0) assetWidth.toFloat() / assetHeight else null
        ratio ?: return maxWidth to maxHeight
        return if (maxWidth / ratio <= maxHeight) maxWidth to (maxWidth / ratio).toInt() else (maxHeight * ratio).toInt() to maxHeight
    }

    /** [getScaledDimensions] for an image's own size and aspect ratio. */
    @JvmStatic
    fun getImageDimensions(imageData: ImageData, maxWidth: Int, maxHeight: Int): Pair<Int, Int> =
        getScaledDimensions(maxWidth, maxHeight, imageData.width, imageData.height, imageData.aspectRatio)
}
