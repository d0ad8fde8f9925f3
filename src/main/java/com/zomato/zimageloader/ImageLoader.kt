package com.zomato.zimageloader

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** The app's image loading entry: a request for one context, loaded through Glide. */
class ImageLoader private constructor(private val requestManager: RequestManager) {

    fun load(url: String?): RequestBuilder<Drawable> = requestManager.load(url)

    companion object {
        @JvmStatic
        fun with(context: Context): ImageLoader = ImageLoader(Glide.with(context))
    }
}
