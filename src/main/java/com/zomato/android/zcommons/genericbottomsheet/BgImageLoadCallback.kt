package com.zomato.android.zcommons.genericbottomsheet

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/**
 * Sets the sheet up once its top background image has loaded (shown above the list) or failed
 * (the sheet opens without it); the sheet waits for this before showing anything.
 */
class BgImageLoadCallback(private val sheet: BaseGenericBottomSheet) : ZImageLoader.ImageLoadListener {

    override fun onImageLoaded(imageView: ImageView?, bitmap: Bitmap?) {
        if (!sheet.isAdded || sheet.view == null) return
        if (bitmap != null) {
            sheet.topBgImage.setImageBitmap(bitmap)
            sheet.topBgImage.visibility = View.VISIBLE
        }
        sheet.crossButtonContainer.visibility = View.VISIBLE
        sheet.setupViewElements()
    }

    override fun onLoadFailed(failedView: View?, exception: Exception?, errors: MutableList<Throwable>?) {
        if (!sheet.isAdded || sheet.view == null) return
        sheet.crossButtonContainer.visibility = View.VISIBLE
        sheet.setupViewElements()
    }

    override fun onLoadStarted() = Unit
}
