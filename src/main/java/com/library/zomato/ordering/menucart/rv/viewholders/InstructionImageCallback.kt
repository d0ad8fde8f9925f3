package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

/** Plays [loader] while an image of an instruction row loads, then shows the image in [image]. */
open class InstructionImageCallback(
    private val loader: ZLottieAnimationView,
    private val image: ZRoundedImageView
) : ZImageLoader.ImageLoadListener {

    override fun onLoadStarted() {
        loader.visibility = View.VISIBLE
        loader.playAnimation()
    }

    override fun onImageLoaded(imageView: ImageView?, bitmap: Bitmap?) {
        stopLoader()
        image.setImageBitmap(bitmap)
        image.visibility = View.VISIBLE
    }

    override fun onLoadFailed(failedView: View?, exception: Exception?, errors: MutableList<Throwable>?) = stopLoader()

    private fun stopLoader() {
        loader.cancelAnimation()
        loader.visibility = View.GONE
    }
}

/** The picked image of an [ItemImageInstructionVH]. */
class UserSelectedImageCallback(holder: ItemImageInstructionVH) :
    InstructionImageCallback(holder.loader1, holder.userSelectedImageView)

/** The preview image of an [ItemImageInstructionVH]. */
class PreviewImageCallback(holder: ItemImageInstructionVH) :
    InstructionImageCallback(holder.loader2, holder.previewImageView)
