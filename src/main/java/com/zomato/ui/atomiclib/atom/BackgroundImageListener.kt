package com.zomato.ui.atomiclib.atom

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/** The background image of a button: shown once it has loaded, hidden when it fails (the button keeps its colour). */
class BackgroundImageListener(private val imageView: ImageView) : ZImageLoader.ImageLoadListener {
    override fun onLoadStarted() = Unit

    override fun onImageLoaded(imageView: ImageView?, bitmap: Bitmap?) {
        this.imageView.visibility = View.VISIBLE
    }

    override fun onLoadFailed(failedView: View?, exception: Exception?, errors: MutableList<Throwable>?) {
        imageView.visibility = View.GONE
    }
}
