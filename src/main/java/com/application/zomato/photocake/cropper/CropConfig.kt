package com.application.zomato.photocake.cropper

import android.content.Context

/**
 * The settings the photo cropper runs with: the [context] whose cache holds the upload file, how
 * long to poll for a preview ([pollTimeoutMs], null for no limit) and whether the preview is
 * loaded with the image loader rather than downloaded to a file first.
 */
class CropConfig(
    val context: Context,
    val pollTimeoutMs: Long?,
    val loadPreviewWithImageLoader: Boolean?,
) {
    companion object {
        /** The config the cropper is running with, if any. */
        val current: CropConfig?
            get() = CropConfigHolder.config
    }
}

/** Holds the [CropConfig] set by the screen that opens the cropper. */
object CropConfigHolder {
    var config: CropConfig? = null
}
