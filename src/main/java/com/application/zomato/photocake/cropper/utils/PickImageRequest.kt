/*
 * Carries the inputs for one image pick: source, already-selected photos, a preview-skip flag,
 * selection count bounds and opaque serializable extra data.
 */
package com.application.zomato.photocake.cropper.utils

import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import java.io.Serializable

data class PickImageRequest(
    val source: SelectMediaSource,
    val selectedMediaList: List<Photo>,
    val skipPreview: Boolean,
    val extraData: Serializable?,
    val maxSelectionLimit: Int,
    val minSelectionLimit: Int,
)
