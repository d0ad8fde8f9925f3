package com.application.zomato.photocake.cropper.repo

import android.graphics.Bitmap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.io.Serializable

/** What the cropper uploads to start a preview: the cropped photo, its limits and the extra [data] sent as JSON. */
data class FetchPreviewData(
    val photo: Bitmap,
    val maxPhotoUploadDimensions: PhotoUploadDimensions,
    val compressionQuality: Int?,
    val maxPhotoUploadSizeMb: Double?,
    val data: Any?,
)

/** The largest width and height a photo is uploaded at. */
data class PhotoUploadDimensions(
    val width: Int,
    val height: Int,
)

/** The server's envelope for both preview calls: a [status] of success, polling or failed. */
data class FetchPreviewContainer<T>(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val errorMessage: String?,
    @SerializedName("response")
    @Expose
    val response: T?,
) : Serializable {
    val isSuccess: Boolean get() = status == STATUS_SUCCESS
    val isFailed: Boolean get() = status == STATUS_FAILED

    /** The preview is still being made: poll again. */
    val isPoller: Boolean get() = status == STATUS_POLLING

    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILED = "failed"
        const val STATUS_POLLING = "polling"
    }
}

/** Answer to the upload: the id to poll with and how long to wait first. */
data class FetchPreviewTriggerResponse(
    @SerializedName("poll_id")
    @Expose
    val pollId: String?,
    @SerializedName("polling_time_ms")
    @Expose
    val pollingTimeMs: Long?,
) : Serializable

/** Answer to a poll: the wait before the next poll, and the preview once it is made. */
data class FetchPreviewPollerResponse(
    @SerializedName("polling_time_ms")
    @Expose
    val pollingTimeMs: Long?,
    @SerializedName("preview_image_url")
    @Expose
    val previewImageUrl: String?,
) : Serializable

/** A preview that failed with a message from the server, to be shown to the user. */
class FetchPreviewMessageException(message: String) : IOException(message)
