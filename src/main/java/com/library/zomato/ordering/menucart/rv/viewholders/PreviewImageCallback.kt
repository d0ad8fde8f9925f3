package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/** Loads the preview image of an [ItemImageInstructionVH]: its loader plays until the image shows. */
class PreviewImageCallback(private val vh: ItemImageInstructionVH) : ZImageLoader.ImageLoadListener {

    override fun onLoadStarted() {
        vh.loader2.visibility = View.VISIBLE
        vh.loader2.playAnimation()
    }

    override fun onImageLoaded(imageView: ImageView?, bitmap: Bitmap?) {
        vh.loader2.cancelAnimation()
        vh.loader2.visibility = View.GONE
        vh.previewImageView.setImageBitmap(bitmap)
        vh.previewImageView.visibility = View.VISIBLE
    }

    override fun onLoadFailed(failedView: View?, exception: Exception?, errors: MutableList<Throwable>?) {
        vh.loader2.cancelAnimation()
        vh.loader2.visibility = View.GONE
    }
}
