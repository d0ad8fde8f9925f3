package com.application.zomato.app

import com.application.zomato.photocake.cropper.utils.CropperAnalytics

/** The app's side of the crop screens' events; tracking only, so each does nothing. */
object AppCropTracking : CropperAnalytics.CropEventListener {
    override fun onGalleryOpened(variantId: String?) = Unit
    override fun onCropScreenShown(variantId: String?) = Unit
    override fun onPreviewScreenShown(variantId: String?) = Unit
}
