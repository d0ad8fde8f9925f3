package com.zomato.chatsdk.activities.fragments.base

import androidx.fragment.app.Fragment

/**
 * A chat page that opens the camera for pictures: [pendingRequest] is the request the camera was
 * opened for, cleared once the camera returns, and the pictures taken go to [handleImageResult].
 * Media picked from the gallery go to [onMediaSelected] with [pendingMedia], the request the
 * gallery was opened for.
 */
abstract class ImagePreviewBaseFragment : Fragment() {
    var pendingRequest: String? = null
    var pendingMedia: String? = null

    abstract fun handleImageResult(
        request: String?,
        imagePaths: ArrayList<String>,
    )

    abstract fun onMediaSelected(
        request: String?,
        mediaPaths: ArrayList<String>,
    )
}
