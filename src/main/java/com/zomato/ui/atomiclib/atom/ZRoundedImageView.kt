package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * An image view whose corners are rounded by [setCornerRadius] (the view is clipped to a rounded
 * outline) and whose height can follow its width by [setAspectRatio] (width / height).
 */
open class ZRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f

    /** Width divided by height; 0 or less leaves the measured height alone. */
    var aspectRatio = 0f
        @JvmName("assignAspectRatio") set(value) {
            field = value
            requestLayout()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }

    open fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        clipToOutline = radius > 0f
        invalidateOutline()
    }

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    /** Loads the image of [data] (hidden when it has none, as AtomicViewUtils.setImageData does). */
    fun setData(data: ImageData?) = AtomicViewUtils.setImageData(this, data)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f && measuredWidth > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
        }
    }
}
