package com.zomato.android.zcommons.data

import android.net.Uri
import java.io.Serializable

/**
 * A photo the user picked: its [uri] (as a string, since [Uri] is not serializable), where it came
 * from ([source], e.g. "TYPE_DEVICE"), and once uploaded its [photoId] and [caption].
 */
data class SelectedPhoto(
    val uri: String?,
    val source: String?,
    var photoId: String?,
    var caption: String?
) : Serializable {

    /** A photo known by its [Uri]. */
    constructor(uri: Uri?, source: String?, photoId: String?, caption: String?) :
        this(uri?.toString(), source, photoId, caption)
}
