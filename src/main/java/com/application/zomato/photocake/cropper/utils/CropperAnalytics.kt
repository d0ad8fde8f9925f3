/*
 * Sends crop-flow debug events and holds nullable listener slots as shared singleton state. Every
 * tracking helper ends in trackEvent(eventName, data), which sets the name and data on a new
 * AppDebugEventsTracking builder and calls track. The helpers only turn their inputs, such as
 * timings, bitmap sizes or a stack trace, into string maps. The listener fields start null, and
 * any caller can replace them at any time.
 */
package com.application.zomato.photocake.cropper.utils

import android.graphics.Bitmap
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.commons.logging.CrashLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler

object CropperAnalytics {

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception !is CancellationException) {
            CrashLogger.logException(exception)
        }
    }

    var logger: CropErrorListener? = null

    /** Told when the gallery opens and when the crop and preview screens show, with the cake variant. */
    var eventListener: CropEventListener? = null

    interface CropEventListener {
        fun onGalleryOpened(variantId: String?)
        fun onCropScreenShown(variantId: String?)
        fun onPreviewScreenShown(variantId: String?)
    }

    /** Told when the left button cancels the crop or changes the photo, with the cake variant. */
    var cropActionListener: CropActionListener? = null

    interface CropActionListener {
        fun onCancelClicked(variantId: String?)
        fun onChangePhotoClicked(variantId: String?)
    }

    /**
     * Uses a fresh builder on each call, so one event's name and data never carry over to the
     * next; keys and values must already be strings.
     */
    fun trackEvent(eventName: AppDebugEventsTracking.EventName, data: Map<String, String>) {
        val builder = AppDebugEventsTracking.builder()
        builder.eventName = eventName
        builder.data = data
        builder.track()
    }

    /**
     * Behaves the same as the one-argument trackEvent overload: the event goes out with an empty
     * map.
     */
    fun trackEventWithEmptyData(eventName: AppDebugEventsTracking.EventName) {
        trackEvent(eventName, emptyMap())
    }

    /**
     * The duration goes out as a decimal string, e.g. 1500L becomes "1500", next to the error
     * text.
     */
    fun trackPreviewFetchFailed(timeTakenMs: Long, errorMessage: String) {
        trackEvent(
            AppDebugEventsTracking.EventName.CROP_IMAGE_PREVIEW_FETCH_FAILED,
            mapOf(
                "time_ms" to timeTakenMs.toString(),
                "error_message" to errorMessage,
            ),
        )
    }

    /**
     * Sends an empty error_message, so the map has the same two keys as trackPreviewFetchFailed.
     */
    fun trackTriggerPreviewFailed(timeTakenMs: Long) {
        trackEvent(
            AppDebugEventsTracking.EventName.CROP_IMAGE_TRIGGER_PREVIEW_FAILED,
            mapOf(
                "time_ms" to timeTakenMs.toString(),
                "error_message" to "",
            ),
        )
    }

    /**
     * With no exception the event carries an empty map; otherwise its only key is stacktrace,
     * which holds the full trace text.
     */
    fun trackFetchPreviewFailed(exception: Exception? = null) {
        trackEvent(
            AppDebugEventsTracking.EventName.CROP_IMAGE_FETCH_PREVIEW_FAILED,
            if (exception != null) {
                mapOf(
                    "stacktrace" to exception.stackTraceToString(),
                )
            } else {
                emptyMap()
            },
        )
    }

    /**
     * Reports pixel dimensions as strings, e.g. a 4000x3000 bitmap gives width "4000" and height
     * "3000"; the bitmap is only read.
     */
    fun trackUserPhotoOriginal(imageBitmap: Bitmap) {
        trackEvent(
            AppDebugEventsTracking.EventName.CROP_IMAGE_USER_PHOTO_ORIGINAL,
            mapOf(
                "width" to imageBitmap.width.toString(),
                "height" to imageBitmap.height.toString(),
            ),
        )
    }

    /**
     * Uses the same width and height keys as trackUserPhotoOriginal, under the resized event name.
     */
    fun trackUserPhotoResized(imageBitmap: Bitmap) {
        trackEvent(
            AppDebugEventsTracking.EventName.CROP_IMAGE_USER_PHOTO_RESIZED,
            mapOf(
                "width" to imageBitmap.width.toString(),
                "height" to imageBitmap.height.toString(),
            ),
        )
    }

    fun trackEvent(eventName: AppDebugEventsTracking.EventName) {
        trackEvent(eventName, emptyMap())
    }

    /** Told when the crop screen's button saves the preview or asks for one, with the cake variant. */
    var listener: CropTapListener? = null

    interface CropTapListener {
        fun onSaveImageTapped(variantId: String?)
        fun onPreviewTapped(variantId: String?)
    }
}
