package com.zomato.android.zmediakit.photos.photos.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.AsyncTask
import androidx.exifinterface.media.ExifInterface
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Flattens the pictures taken on the camera page: each is turned as its EXIF orientation says and
 * written again as a plain JPEG, so every viewer shows it upright. The new paths (or the original
 * one, for a picture that could not be read) go to [callback] in the same order.
 */
@Suppress("DEPRECATION")
class VideoFlattener(
    private val imagePaths: List<String>?,
    private val callback: Callback?,
    context: Context,
) : AsyncTask<Void, Void, ArrayList<String>>() {
    private val filesDir: File = context.filesDir

    fun interface Callback {
        fun onImagesProcessed(paths: ArrayList<String>)
    }

    override fun doInBackground(vararg params: Void?): ArrayList<String> {
        val result = ArrayList<String>()
        for (path in imagePaths.orEmpty()) {
            result.add(flatten(path) ?: path)
        }
        return result
    }

    override fun onPostExecute(result: ArrayList<String>) {
        callback?.onImagesProcessed(result)
    }

    private fun flatten(path: String): String? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val degrees =
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        val upright =
            if (degrees == 0f) {
                bitmap
            } else {
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
            }
        val file = File(filesDir, MediaUtils.createFileName("Flattened"))
        FileOutputStream(file).use { upright.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file.absolutePath
    }

    companion object {
        private const val JPEG_QUALITY = 90
    }
}
