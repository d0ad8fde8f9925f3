package com.zomato.zimageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** The app's image loading, through Glide. */
object ZImageLoader {

    /** Hears how a load went. */
    interface ImageLoadListener {
        fun onLoadStarted()
        fun onImageLoaded(imageView: ImageView?, bitmap: Bitmap?)
        fun onLoadFailed(failedView: View?, exception: Exception?, errors: MutableList<Throwable>?)
    }

    /**
     * Loads the image at [url] as a bitmap of [width] x [height] px (its own size when not
     * positive), corners rounded by [cornerRadius] px, and gives it to [callback] on the main
     * thread. [forcedAttachViewObject], when a View, ties the load to that view's lifetime.
     */
    @JvmStatic
    fun loadBitmap(
        context: Context?,
        url: String?,
        cornerRadius: Int = 0,
        width: Int = 0,
        height: Int = 0,
        callback: ImageLoadListener? = null,
        forcedAttachViewObject: Any? = null
    ) {
        if (context == null || url.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).post {
                callback?.onLoadFailed(null, IllegalArgumentException("No context or url for the image"), null)
            }
            return
        }
        val manager = (forcedAttachViewObject as? View)?.let { Glide.with(it) } ?: Glide.with(context)
        var request = manager.asBitmap().load(url)
        if (cornerRadius > 0) request = request.transform(RoundedCorners(cornerRadius))
        callback?.onLoadStarted()
        val target = object : CustomTarget<Bitmap>(
            if (width > 0) width else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
            if (height > 0) height else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        ) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onImageLoaded(null, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onLoadFailed(null, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }
        request.into(target)
    }
}
