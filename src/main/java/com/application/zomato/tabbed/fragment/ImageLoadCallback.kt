/*
 * Adapts an image load to two callbacks. On success it calls onLoaded with the stored view and
 * valueRef's float and ignores the bitmap; on failure it passes the exception to onError.
 */
package com.application.zomato.tabbed.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

class ImageLoadCallback(
    val onError: (Throwable) -> Unit,
    val onLoaded: (View, Float) -> Unit,
    val view: ZImageView,
    val valueRef: Ref.FloatRef
) : ZImageLoader.ImageLoadListener {
    override fun onImageLoaded(imageView: ImageView?, bitmap: Bitmap?) {
        // valueRef is read when loading finishes, so changes made to it after construction are
        // seen here.
        onLoaded(view, valueRef.element)
    }
    
    override fun onLoadFailed(failedView: View?, exception: Exception?, errors: MutableList<Throwable>?) {
        // The exception is handed over as reported, even when it is null
        @Suppress("UNCHECKED_CAST")
        (onError as (Throwable?) -> Unit)(exception)
    }
    
    override fun onLoadStarted() = Unit
}
