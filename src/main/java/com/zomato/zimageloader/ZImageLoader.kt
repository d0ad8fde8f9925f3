package com.zomato.zimageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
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

    /** Loads the image at [url] into [imageView], with [placeholder] while it loads; [listener] hears how it went. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, placeholder: Drawable?, url: String?, listener: ImageLoadListener?) {
        imageView ?: return
        listener?.onLoadStarted()
        Glide.with(imageView).load(url).placeholder(placeholder).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                listener?.onLoadFailed(imageView, e, e?.rootCauses)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listener?.onImageLoaded(imageView, (resource as? BitmapDrawable)?.bitmap)
                return false
            }
        }).into(imageView)
    }

    /**
     * Loads the drawable [res] into [imageView], corners rounded by [cornerRadius] px, sized
     * [width] x [height] px when they are positive, with [placeholder] while it loads and [error]
     * when it fails; [listener] hears how it went.
     */
    @JvmStatic
    fun loadImage(
        @DrawableRes res: Int,
        cornerRadius: Int,
        width: Int,
        height: Int,
        imageView: ImageView?,
        placeholder: Drawable?,
        error: Drawable?,
        listener: ImageLoadListener?
    ) {
        imageView ?: return
        var request = Glide.with(imageView).load(res).placeholder(placeholder).error(error)
        if (cornerRadius > 0) request = request.transform(RoundedCorners(cornerRadius))
        if (width > 0 && height > 0) request = request.override(width, height)
        listener?.onLoadStarted()
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                listener?.onLoadFailed(imageView, e, e?.rootCauses)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listener?.onImageLoaded(imageView, (resource as? BitmapDrawable)?.bitmap)
                return false
            }
        }).into(imageView)
    }

    /** [loadImage] with the url before the placeholder. */
    @JvmStatic
    fun load(imageView: ImageView?, url: String?, placeholder: Drawable?, listener: ImageLoadListener?) =
        loadImage(imageView, placeholder, url, listener)

    /** A fade-in of a loaded image over [durationMs]. */
    class CrossFadeConfig(val durationMs: Int) {
        companion object {
            const val DEFAULT_DURATION_MS = 300
        }
    }

    /** Loads the image at [url] into [imageView], with [placeholder] while it loads, fading it in per [crossFadeConfig]. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Drawable?, crossFadeConfig: CrossFadeConfig?) {
        imageView ?: return
        var request = Glide.with(imageView).load(url).placeholder(placeholder)
        if (crossFadeConfig != null) {
            request = request.transition(DrawableTransitionOptions.withCrossFade(crossFadeConfig.durationMs))
        }
        request.into(imageView)
    }

    /** Loads the image at [url] into [imageView], fading it in per [crossFadeConfig]; [listener] hears how it went. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, crossFadeConfig: CrossFadeConfig?, listener: ImageLoadListener?) {
        imageView ?: return
        listener?.onLoadStarted()
        var request = Glide.with(imageView).load(url)
        if (crossFadeConfig != null) {
            request = request.transition(DrawableTransitionOptions.withCrossFade(crossFadeConfig.durationMs))
        }
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                listener?.onLoadFailed(imageView, e, e?.rootCauses)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listener?.onImageLoaded(imageView, (resource as? BitmapDrawable)?.bitmap)
                return false
            }
        }).into(imageView)
    }
}
