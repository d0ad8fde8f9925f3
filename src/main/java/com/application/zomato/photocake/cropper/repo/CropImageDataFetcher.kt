/*
 * Uploads a user photo to request a crop preview, then polls the server until the preview is ready
 * or fails. fetchPreview shrinks the bitmap to the configured dimensions and writes it as a JPEG
 * to a temp cache file. It can also recompress the file to a size limit, then posts it with JSON
 * data as a multipart request. A successful trigger passes the returned poll id and interval to
 * pollResult, which repeats status calls through Poller and maps the final response to a Result.
 * Exceptions other than cancellation are logged and returned as failures rather than thrown.
 */
package com.application.zomato.photocake.cropper.repo

import android.graphics.Bitmap
import com.application.zomato.photocake.cropper.CropConfigHolder
import com.application.zomato.photocake.cropper.utils.CropperAnalytics
import com.application.zomato.photocake.cropper.utils.Poller
import com.application.zomato.photocake.cropper.utils.compressFileToMaxSize
import com.application.zomato.photocake.cropper.utils.performApiCall
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.executeApiCall
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CropImageDataFetcher(private val previewFetchService: CropImageService) {

    companion object {
        private const val sentinel = 0
    }

    suspend fun fetchPreview(
        data: FetchPreviewData
    ): Result<FetchPreviewPollerResponse> {
        // Declared outside the try so the catch block can still delete the file when an exception
        // is thrown after it has been created.
        var tempFile: File? = null
        return try {
            CropperAnalytics.trackUserPhotoOriginal(data.photo)

            // When a smaller bitmap is created, the original data.photo is recycled, so it must
            // not be drawn or compressed after this call.
            val updatedPhoto = data.photo.resizePhotoIfRequired(
                data.maxPhotoUploadDimensions.width,
                data.maxPhotoUploadDimensions.height
            )

            CropperAnalytics.trackUserPhotoResized(updatedPhoto)

            val config = CropConfigHolder.config

            // If the config or its context is null, the directory argument is null and Java falls
            // back to the default temporary-file directory.
            val file = File.createTempFile(
                "picupload",
                ".jpg",
                config?.context?.cacheDir
            )
            tempFile = file

            // The stream is closed by use before the file is resized or uploaded, so every byte is
            // flushed first; quality falls back to 100 when not set.
            FileOutputStream(file).use {
                updatedPhoto.compress(
                    Bitmap.CompressFormat.JPEG,
                    data.compressionQuality ?: 100,
                    it
                )
            }

            // Runs only when a max size is configured.
            data.maxPhotoUploadSizeMb?.let { maxSize ->
                file.compressFileToMaxSize(
                    maxSize
                )
            }

            val startTime = System.currentTimeMillis()

            // executeApiCall wraps the call in a Resource, and the file is deleted right after it
            // whatever the status; runCatching keeps a failed delete from failing the fetch.
            val result = executeApiCall {
                val jsonData = CommonsKitHelper.gson().toJson(data.data)
                previewFetchService.triggerPreview(
                    data = jsonData.toRequestBody("application/json".toMediaType()),
                    image = MultipartBody.Part.createFormData(
                        "user_image_file",
                        file.name,
                        file.asRequestBody("image/jpeg".toMediaType())
                    )
                )
            }.also {
                runCatching { file.delete() }
            }

            val container = result.body
            val response = result.body?.response

            // Any of the four checks failing is treated as one trigger failure, and only the
            // elapsed time is reported.
            if (result.status != Resource.Status.SUCCESS
                || container == null
                || !container.isSuccess
                || response == null
            ) {
                CropperAnalytics.trackTriggerPreviewFailed(System.currentTimeMillis() - startTime)
                Result.failure(IOException("Failure while triggering Preview"))
            } else {
                CropperAnalytics.trackEvent(
                    eventName = AppDebugEventsTracking.EventName.CROP_IMAGE_TRIGGER_PREVIEW_SUCCESS,
                    data = mapOf(
                        "time_ms" to
                                (System.currentTimeMillis() - startTime).toString()
                    )
                )
                // A missing interval falls back to 2000 ms and a null poll id is sent as an empty
                // string.
                pollResult(
                    response.pollingTimeMs ?: 2000,
                    response.pollId.orEmpty()
                )
            }
        } catch (e: Throwable) {
            runCatching { tempFile?.delete() }
            // The temp file is removed before cancellation is rethrown, so the coroutine still
            // cancels without leaving the file behind.
            if (e is CancellationException) throw e
            CrashLogger.logException(e)
            CropperAnalytics.trackEvent(
                eventName = AppDebugEventsTracking.EventName.CROP_IMAGE_EXCEPTION_WHILE_FETCH_PREVIEW,
                data = mapOf(
                    "stacktrace" to e.stackTraceToString()
                )
            )
            Result.failure(e)
        }
    }

    suspend fun pollResult(
        pollingTimeMs: Long,
        pollId: String
    ): Result<FetchPreviewPollerResponse> {
        val pollStartTime = System.currentTimeMillis()

        // Polling goes on while the latest result carries isPoller == true. Each wait is taken
        // from that response's pollingTimeMs, or 2000 ms when it is absent. The timeout comes from
        // the config and may be null, and a restart does nothing.
        val data = Poller.performPolling(
            timeoutMs = CropConfigHolder.config?.pollTimeoutMs,
            performWork = {
                performApiCall {
                    previewFetchService.pollStatus(pollId)
                }
            },
            shouldContinuePolling = {
                it.getOrNull()?.isPoller == true
            },
            nextIncrementalDelayMsProvider = {
                it.getOrNull()?.response?.pollingTimeMs ?: 2000
            },
            onPollingRestarted = {

            },
            pollingTimeMs,
            300L
        )

        val container = data.getOrNull()
        val exception = data.exceptionOrNull()

        val response = container?.response
        val message = container?.errorMessage

        // Branch order matters: a success with a response wins first. A failed status with a
        // server message becomes FetchPreviewMessageException so the caller can show that text.
        // Other failures become IOException, keeping the poll exception as the cause when there is
        // one.
        return when {
            container?.isSuccess == true && response != null -> {
                CropperAnalytics.trackEvent(
                    eventName = AppDebugEventsTracking.EventName.CROP_IMAGE_PREVIEW_FETCH_SUCCESS,
                    data = mapOf(
                        "time_ms" to
                                (System.currentTimeMillis() - pollStartTime).toString()
                    )
                )
                Result.success(response)
            }

            container?.isFailed == true && message != null -> {
                CropperAnalytics.trackPreviewFetchFailed(System.currentTimeMillis() - pollStartTime, message)
                Result.failure(
                    FetchPreviewMessageException(message)
                )
            }

            container?.isFailed == true -> {
                CropperAnalytics.trackPreviewFetchFailed(System.currentTimeMillis() - pollStartTime, "")
                Result.failure(
                    IOException("Failure while fetching Preview")
                )
            }

            exception != null -> {
                CropperAnalytics.trackPreviewFetchFailed(System.currentTimeMillis() - pollStartTime, "")
                Result.failure(
                    IOException("Failure while fetching Preview", exception)
                )
            }

            else -> {
                // Reached when polling ends with neither a success, a failed status nor an
                // exception; no analytics event is sent.
                Result.failure(
                    IOException("Failure while fetching Preview")
                )
            }
        }
    }

}

// Scales the bitmap down to fit within maxWidth x maxHeight, keeping its aspect ratio
private fun Bitmap.resizePhotoIfRequired(maxWidth: Int, maxHeight: Int): Bitmap {
    val currentWidth = width
    val currentHeight = height
    if (currentWidth <= maxWidth && currentHeight <= maxHeight) {
        return this
    }
    val aspectRatio = currentWidth.toFloat() / currentHeight
    var targetWidth = maxWidth
    var targetHeight = maxHeight
    // For 4000x3000 limited to 1000x1000, the aspect ratio is 1.333 and scaledHeight is 750, so
    // the target is 1000x750. For 3000x4000, scaledHeight is 1333, which exceeds 1000, so the
    // width becomes 750 and the height stays 1000.
    val scaledHeight = (maxWidth / aspectRatio).toInt()
    if (scaledHeight > maxHeight) {
        targetWidth = (maxHeight * aspectRatio).toInt()
    } else {
        targetHeight = scaledHeight
    }
    val scaled = Bitmap.createScaledBitmap(this, targetWidth, targetHeight, true)
    // createScaledBitmap can return this same instance, so the original is recycled only when a
    // new bitmap was made.
    if (scaled != this) {
        recycle()
    }
    return scaled
}
