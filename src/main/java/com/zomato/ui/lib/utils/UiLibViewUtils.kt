package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Sizes views of the ui lib's snippets. */
object UiLibViewUtils {

    /** Makes [view] a [size] x [size] px square. */
    @JvmStatic
    fun setViewSize(view: View, size: Int) = AtomicViewUtils.setViewSize(view, size, size)

    /**
     * Sizes an image view to its image's width and height (dp) when the data gives them, else to the
     * dimensions [defaultWidthRes] x [defaultHeightRes].
     */
    @JvmStatic
    fun setDimensionsForImage(view: View?, imageData: ImageData?, defaultWidthRes: Int, defaultHeightRes: Int) {
        view ?: return
        val width = imageData?.width?.let { AtomicViewUtils.dpToPx(it) } ?: view.resources.getDimensionPixelSize(defaultWidthRes)
        val height = imageData?.height?.let { AtomicViewUtils.dpToPx(it) } ?: view.resources.getDimensionPixelSize(defaultHeightRes)
        AtomicViewUtils.setViewSize(view, width, height)
    }
}
