package com.application.zomato.photocake.cropper.ui

import com.application.zomato.photocake.cropper.utils.VariantProperties
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the crop screen is opened with (argument "init_model"): the crop window's aspect ratio and
 * shape, the size the photo is uploaded at, the smallest photo accepted, the texts, an optional
 * preview to start in, the cake variant the photo is for, the identifier echoed in every result,
 * and what the preview request carries (postback params, variant properties, template).
 */
data class CropImageInitModel(
    val photoAspectRatio: Float,
    val photoShape: Shape,
    val cakeImageSize: Size,
    val minCroppedPhotoSize: Size,
    val screenPercentHeight: Int,
    val titleText: TextData?,
    val subtitleText: TextData?,
    val imageSizePercent: Int,
    val previewModeData: PreviewModeData?,
    val selectedVariantId: String?,
    val identifier: String?,
    val postbackParams: String?,
    val variantProperties: List<VariantProperties>?,
    val minUserSelectedPhotoSizeDimensionsErrorMessage: TextData?,
    val templateId: String?,
    val maxPhotoUploadSizeKb: Int?,
) : Serializable {

    sealed class Shape : Serializable {
        object Rectangle : Shape()
        object RoundedRectangle : Shape()
        object Oval : Shape()
    }

    data class Size(val height: Int, val width: Int) : Serializable

    /** Opening on an existing preview: whether it may be changed, and whether the user picked it. */
    data class PreviewModeData(
        val startInPreviewMode: Boolean,
        val isUserSelectedImage: Boolean,
        val allowModification: Boolean,
        val previewModeImage: ImageData?,
    ) : Serializable
}
