package com.zomato.ui.lib.utils

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The ui lib's view helpers, under the name the home tab's header reads them by. */
typealias ViewUtils = UiLibViewUtils

/** Sizes views of the ui lib's snippets. */
object UiLibViewUtils {

    /** The height [view] takes at [width] px wide (0: the screen's width), its height unbounded. */
    @JvmStatic
    fun measureHeight(context: Context, view: View, width: Int): Int {
        val w = if (width > 0) width else context.resources.displayMetrics.widthPixels
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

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
