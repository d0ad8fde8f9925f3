package com.zomato.ui.lib.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Image binding of the snippets.
 */
object ImageViewUtils {

    /**
     * Shows [imageData] in [imageView] as a square of side [sizeRes], with [placeholder] while it
     * loads; hides the view when there is no image.
     */
    @JvmStatic
    fun setImageData(imageData: ImageData?, imageView: ImageView, sizeRes: Int, placeholder: Drawable?) {
        val size = imageView.resources.getDimensionPixelSize(sizeRes)
        imageView.layoutParams?.let {
            it.width = size
            it.height = size
            imageView.layoutParams = it
        }
        AtomicViewUtils.setImageData(imageView, imageData, 1f, placeholder)
    }

    /**
     * Shows [imageData] in [imageView] at [width] x [height] px; [mask] marks the arguments a caller
     * left at their defaults.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, imageData: ImageData?, width: Int, height: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
        imageView.layoutParams?.let {
            it.width = width
            it.height = height
            imageView.layoutParams = it
        }
        AtomicViewUtils.setImageData(imageView, imageData)
    }
}
