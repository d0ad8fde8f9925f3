package com.zomato.android.zmediakit.photos.photos

import android.app.Activity
import android.content.Intent
import com.zomato.android.zmediakit.photos.photos.model.Photo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Helpers of the media pages: names of captured files and the photos a page returns. */
object MediaUtils {

    /** The result extra the media pages return their selected photos in. */
    const val KEY_SELECTED_PHOTOS = "selected_media_photo_list"

    /** A new file name for a capture: [prefix], the time taken and ".jpg" (Camera_20240101_101500123.jpg). */
    @JvmStatic
    fun createFileName(prefix: String): String =
        prefix + "_" + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date()) + ".jpg"

    /** Returns [photos] to the page that opened [activity], and closes it. */
    @JvmStatic
    fun setPhotosResult(activity: Activity, photos: List<Photo>) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_SELECTED_PHOTOS, ArrayList(photos)))
        activity.finish()
    }
}
