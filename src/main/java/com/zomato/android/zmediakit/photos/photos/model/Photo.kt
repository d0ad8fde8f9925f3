package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/** A picked photo: where its image is, and whether it was already uploaded (preloaded from a draft). */
class Photo(
    val imageUri: String?,
    val isPreloaded: Boolean = false,
) : Serializable {

    var id: String? = null
}
