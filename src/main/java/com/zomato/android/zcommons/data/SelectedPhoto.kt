package com.zomato.android.zcommons.data

import android.net.Uri
import java.io.Serializable

/**
 * A photo the user picked: its [uri], where it came from ([source], e.g. "TYPE_DEVICE"), and
 * once uploaded its [photoId] and [caption].
 */
data class SelectedPhoto(
    val uri: Uri?,
    val source: String?,
    var photoId: String?,
    var caption: String?
) : Serializable {

    /** A photo known by its uri string, as the review upload keeps it. */
    constructor(uri: String?, source: String?, photoId: String?, caption: String?) :
        this(uri?.let(Uri::parse), source, photoId, caption)
}
