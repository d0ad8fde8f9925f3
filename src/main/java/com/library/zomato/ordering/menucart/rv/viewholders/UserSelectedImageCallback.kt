package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/** Loads the picked image of an [ItemImageInstructionVH]: its loader plays until the image shows. */
class UserSelectedImageCallback(private val vh: ItemImageInstructionVH) : ZImageLoader.ImageLoadListener {

    override fun onLoadStarted() {
        vh.loader1.visibility = View.VISIBLE
        vh.loader1.playAnimation()
    }

    override fun onImageLoaded(imageView: ImageView?, bitmap: Bitmap?) {
        vh.loader1.cancelAnimation()
        vh.loader1.visibility = View.GONE
        vh.userSelectedImageView.setImageBitmap(bitmap)
        vh.userSelectedImageView.visibility = View.VISIBLE
    }

    override fun onLoadFailed(failedView: View?, exception: Exception?, errors: MutableList<Throwable>?) {
        vh.loader1.cancelAnimation()
        vh.loader1.visibility = View.GONE
    }
}
