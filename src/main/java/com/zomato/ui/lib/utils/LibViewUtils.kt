package com.zomato.ui.lib.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Layout helpers of the snippet screens.
 */
object LibViewUtils {

    /** Sets the space [view] keeps below its content (its bottom padding) to [spacing] pixels. */
    @JvmStatic
    fun updateBottomSpacing(view: View, spacing: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, spacing)
    }

    /** Shows [container] only when [imageData] has a url and loads it into [imageView], sized by [params] when given. */
    @JvmStatic
    fun bindImage(container: View?, imageView: ImageView?, imageData: ImageData?, params: ViewGroup.LayoutParams?, clipToOutline: Boolean) {
        container?.visibility = if (imageData?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        params?.let { imageView?.layoutParams = it }
        imageView?.clipToOutline = clipToOutline
        AtomicViewUtils.setImageData(imageView, imageData)
    }
}
