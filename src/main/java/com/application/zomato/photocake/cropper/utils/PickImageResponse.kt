/*
 * Holds the picked photos and an optional serializable payload, typed like PickImageRequest's
 * extraData.
 */
package com.application.zomato.photocake.cropper.utils

import com.zomato.android.zmediakit.photos.photos.model.Photo
import java.io.Serializable

data class PickImageResponse(
    val photos: List<Photo>,
    val extraData: Serializable?,
)
