package com.zomato.ui.lib.organisms.snippets.timeline

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The images of timeline and crystal snippets. */
object TimelineSnippetUtils {

    /**
     * Shows [imageData] in [imageView], [sizePx] square, with [cornerRadius] when given; without an
     * image the whole [container] is gone.
     */
    @JvmStatic
    fun setLeftImage(context: Context, imageData: ImageData?, cornerRadius: Float?, imageView: ZRoundedImageView, container: View, sizePx: Int) {
        if (imageData == null) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        imageView.layoutParams = (imageView.layoutParams ?: ViewGroup.LayoutParams(sizePx, sizePx)).apply {
            width = sizePx
            height = sizePx
        }
        cornerRadius?.let { imageView.setCornerRadius(it) }
        AtomicViewUtils.setImageData(imageView, imageData)
    }

    /** The play icon and its gradient show over a left image that plays (an animation). */
    @JvmStatic
    fun setOverlayIcon(icon: ZIconFontTextView, imageData: ImageData?, gradient: View) {
        val visibility = if (imageData?.animationData?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        icon.visibility = visibility
        gradient.visibility = visibility
    }

    /** Shows [imageData] in [imageView] with corners of [cornerRadiusPx]; without an image the view is gone. */
    @JvmStatic
    fun setRightImage(cornerRadiusPx: Int, imageView: ZRoundedImageView, imageData: ImageData?) {
        imageView.visibility = if (imageData == null) View.GONE else View.VISIBLE
        imageView.setCornerRadius(cornerRadiusPx.toFloat())
        AtomicViewUtils.setImageData(imageView, imageData)
    }
}
