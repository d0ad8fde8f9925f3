package com.zomato.ui.atomiclib.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The view helpers under the name some callers use; each is the AtomicViewUtils helper of the same name. */
object ViewUtils {

    /** Sets the top and bottom margins (px) of [view]. */
    @JvmStatic
    fun setVerticalSpacing(top: Number, bottom: Number, view: View?) =
        AtomicViewUtils.setMargins(view, top = top.toInt(), bottom = bottom.toInt())

    @JvmStatic
    fun setViewSpacing(top: Number, bottom: Number, view: View?) = setVerticalSpacing(top, bottom, view)

    /** Rounds the top corners of [view] by [radius] px (a bottom sheet's container). */
    @JvmStatic
    fun applyDimension(radius: Number, flags: Int, view: View?) = AtomicViewUtils.roundTopCorners(radius, flags, view)

    @JvmStatic
    fun setZText(textView: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

    @JvmStatic
    fun setZText(textView: TextView?, data: TextData?) = AtomicViewUtils.setTextData(textView, data)

    @JvmStatic
    @JvmOverloads
    fun setPaddingValues(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        AtomicViewUtils.updateViewPadding(view, left, top, right, bottom)

    @JvmStatic
    fun getViewHeight(view: View?): Int = AtomicViewUtils.getViewHeight(view)

    @JvmStatic
    fun getScreenHeight(): Int = AtomicViewUtils.getScreenHeight()

    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
        AtomicViewUtils.setImageData(imageView, imageData, aspectRatio)

    @JvmStatic
    fun setImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
        AtomicViewUtils.setImageData(imageView, imageData, aspectRatio)

    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

    @JvmStatic
    fun setTextData(textView: TextView?, data: TextData?) = AtomicViewUtils.setTextData(textView, data)

    @JvmStatic
    fun getGravityFromAlignment(alignment: String?): Int = AtomicViewUtils.getGravity(alignment)
}

/** The text helper under the name some callers use. */
object TextViewUtils {
    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)
}

/** The screen size under the names some callers use. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = AtomicViewUtils.getScreenWidth()
}

/** The screen size under the names some callers use. */
object DisplayUtils {
    @JvmStatic
    fun getScreenWidth(): Int = AtomicViewUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = AtomicViewUtils.getScreenHeight()
}
