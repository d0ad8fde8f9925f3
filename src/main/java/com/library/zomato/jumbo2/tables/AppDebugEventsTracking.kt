/*
 * A debug-event row that is filled in through [Builder] and becomes JSON through
 * [JumboHelper.toJson]. The constructor copies the builder's values once, so later changes to the
 * builder do not reach a row that is already built. Gson writes each field under its
 * `@SerializedName` key and leaves a null field out.
 */
package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import org.json.JSONObject

/** A debug event of a screen's flow (the photo cropper's steps...): its name and its data. */
class AppDebugEventsTracking private constructor(builder: Builder) : TrackingTable {

    /**
     * Gson writes the enum as the constant's name, for example "CROP_IMAGE_RETRY_TAP".
     */
    @SerializedName("event_name")
    val eventName: EventName? = builder.eventName

    @SerializedName("data")
    val data: Map<String, String>? = builder.data

    /**
     * Each constant's name is the value that gets sent, so renaming a constant changes the
     * recorded data.
     */
    enum class EventName {
        CROP_IMAGE_CHANGE_PHOTO_BUTTON_TAP,
        CROP_IMAGE_EDIT_CANCEL_TAP,
        CROP_IMAGE_EXCEPTION_WHILE_FETCH_PREVIEW,
        CROP_IMAGE_FETCH_PREVIEW_FAILED,
        CROP_IMAGE_PREVIEW_FETCH_FAILED,
        CROP_IMAGE_PREVIEW_FETCH_SUCCESS,
        CROP_IMAGE_PREVIEW_TAP,
        CROP_IMAGE_RETRY_TAP,
        CROP_IMAGE_SAVE_IMAGE_TAP,
        CROP_IMAGE_TRIGGER_PREVIEW_FAILED,
        CROP_IMAGE_TRIGGER_PREVIEW_SUCCESS,
        CROP_IMAGE_USER_PHOTO_ORIGINAL,
        CROP_IMAGE_USER_PHOTO_RESIZED,
        CROP_IMAGE_GALLERY_OPENED,
        CROP_IMAGE_PREVIEW_SCREEN_IMPRESSION,
        CROP_IMAGE_EXCEPTION_WHILE_CROPPING,
        CROP_IMAGE_EXCEPTION_WHILE_IMAGE_PICKER_URI_LOAD,
        CROP_IMAGE_USER_PHOTO_BELOW_MIN_SIZE_LIMIT,
    }

    class Builder {
        var eventName: EventName? = null
        var data: Map<String, String>? = null

        /**
         * Each call builds a new row from the builder's current values, so one builder can produce
         * several rows.
         */
        fun build(): AppDebugEventsTracking = AppDebugEventsTracking(this)

        /** Queues the event in Jumbo's "app_debug_events" table (the first commit's `androidx.activity.ViewStateTaskRunnable` kind 7). */
        fun track() = androidx.activity.ViewStateTaskRunnable(build(), 7).run()
    }

    companion object {
        /**
         * The table name these rows belong to.
         */
        const val TABLE = "app_debug_events"

        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun buildPayload(table: AppDebugEventsTracking): JSONObject = JumboHelper.toJson(table)
    }
}
