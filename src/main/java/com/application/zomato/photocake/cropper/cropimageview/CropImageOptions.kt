package com.application.zomato.photocake.cropper.cropimageview

/**
 * How [CropImageView] shapes its crop window: the overlay shape, the guidelines, whether the
 * window keeps [aspectRatioX]:[aspectRatioY], and the smallest crop result in pixels.
 */
data class CropImageOptions(
    val cropShape: CropImageView.CropShape = CropImageView.CropShape.RECTANGLE,
    val guidelines: CropImageView.Guidelines = CropImageView.Guidelines.OFF,
    val fixAspectRatio: Boolean = false,
    val aspectRatioX: Int = 1,
    val aspectRatioY: Int = 1,
    val minCropResultHeight: Int = 40,
    val minCropResultWidth: Int = 40,
)
