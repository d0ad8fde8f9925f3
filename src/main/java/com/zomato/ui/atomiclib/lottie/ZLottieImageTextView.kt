package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageTitleDataHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A title with an image or Lottie animation before it. [lottieImageView] holds both the image and
 * the animation view; the caller shows the one its data asks for and sizes it with [updateImageSize].
 */
class ZLottieImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The image and the animation, one of which shows. */
    class LottieImageView(context: Context) : LinearLayout(context) {
        val imageView = ZRoundedImageView(context)
        val lottieAnimationView = ZLottieAnimationView(context)

        init {
            addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(lottieAnimationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        /** Shows [data] in the image. */
        fun setData(data: ZImageData?) = AtomicViewUtils.setImageData(imageView, data)
    }

    val lottieImageView = LottieImageView(context)
    private val title = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(lottieImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(title)
    }

    fun setData(data: ZImageTitleDataHolder?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
        AtomicViewUtils.setImageData(lottieImageView.imageView, data?.zImageData)
        AtomicViewUtils.setTextData(title, data?.zTitleData)
    }

    /**
     * Sizes the image or, when [isAnimation], the animation to [width] x [height] px and hides the
     * other; [marginEndRes] (a dimension) spaces it from the title. [heightRes], when given, sets the
     * height from a dimension instead.
     */
    fun updateImageSize(width: Int, height: Int, heightRes: Int?, marginEndRes: Int, isAnimation: Boolean) {
        val shown: View = if (isAnimation) lottieImageView.lottieAnimationView else lottieImageView.imageView
        val hidden: View = if (isAnimation) lottieImageView.imageView else lottieImageView.lottieAnimationView
        hidden.visibility = View.GONE
        shown.visibility = View.VISIBLE
        shown.layoutParams = LayoutParams(width, heightRes?.let { resources.getDimensionPixelSize(it) } ?: height).apply {
            marginEnd = resources.getDimensionPixelOffset(marginEndRes)
        }
    }
}
