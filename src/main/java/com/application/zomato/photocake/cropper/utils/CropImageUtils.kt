/*
 * Shrinks image files by re-encoding them as JPEG, turns Retrofit calls into a Result, and shows a
 * remote image in an ImageView by streaming it to a temp file and loading that file with Glide.
 * performApiCall returns a failure for a thrown exception or for an unsuccessful or bodiless
 * response, and passes the error body along in ApiCallFailureException. setImageWithFileDownload
 * forwards to the companion's download routine. That routine does the network and file work on the
 * IO dispatcher and switches to Main for Glide. The temp file is deleted whichever way the load
 * ends: ready, failed, or an exception thrown before Glide takes over.
 */
package com.application.zomato.photocake.cropper.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.application.zomato.photocake.cropper.CropConfigHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

fun File.compressFileToMaxSize(maxSizeMb: Double) {
    val originalBitmap = BitmapFactory.decodeFile(absolutePath)
    var outputStream = ByteArrayOutputStream()
    // Quality starts at 100 and drops by 5, so there are at most 20 re-encodes after the first.
    // For example, with maxSizeMb 1.0 the limit is 1,048,576 bytes, and a 3 MB first pass is
    // redone at 95, 90 and so on until it fits.
    var quality = 100
    originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    // The size is compared in bytes, so the loop stops once the output is at most maxSizeMb, or
    // once quality has reached 0.
    while (outputStream.toByteArray().size > maxSizeMb * 1024 * 1024 && quality > 0) {
        // Clearing the buffer makes each pass measure only the latest encoding instead of
        // appending to the previous one.
        outputStream.reset()
        quality -= 5
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    }
    // The original file is overwritten with the last encoding, even when quality 0 still exceeds
    // the limit.
    val fileOutputStream = FileOutputStream(this)
    fileOutputStream.write(outputStream.toByteArray())
    fileOutputStream.flush()
    fileOutputStream.close()
}

suspend inline fun <T> performApiCall(
    crossinline block : suspend () -> Response<T>
) : Result<T> {
    val response : Response<T>
    try {
        response = block()
    } catch (e : Exception) {
        // Rethrowing cancellation keeps structured concurrency intact; turning it into a Result
        // would let a cancelled coroutine carry on as if the call had merely failed.
        if (e is kotlinx.coroutines.CancellationException) throw e
        return Result.failure(e)
    }

    try {
        val body = response.body()
        // A successful response with a null body, such as a 204, also counts as a failure.
        return if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(
                ApiCallFailureException(response.errorBody())
            )
        }
    } catch (e : Exception) {
        return Result.failure(e)
    }
}

suspend fun setImageWithFileDownload(
    url : String,
    view : ZImageView
) {
    ImageViewDownloader.setImageDataWithFileDownload(url, view)
}

class ImageViewDownloader {
    companion object {
        /**
         * Created once, when the companion is first used, and shared by every download.
         */
        val service =
            CommonsKitHelper.createService(ImageDownloadService::class.java)

        // Downloads the image into a temp file, loads it with Glide and deletes the file once loading ends
        suspend inline fun setImageDataWithFileDownload(
            url : String,
            view : ImageView
        ) {
            withContext(Dispatchers.IO) {
                try {
                    // execute() blocks the thread until the response arrives, which is why the
                    // whole routine runs on Dispatchers.IO.
                    val response = service.downloadImage(url).execute()
                    if (response.isSuccessful) {
                        // A non-successful response or a missing body ends the routine without
                        // touching the view.
                        val body = response.body() ?: return@withContext
                        body.byteStream().use { inputStream ->
                            val file = File.createTempFile(
                                "image_view_temp_file",
                                null,
                                CropConfigHolder.config?.context?.cacheDir
                            )
                            try {
                            FileOutputStream(file).use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                            // The Glide request and into(view) work with the view, so they are
                            // switched to the main thread.
                            withContext(Dispatchers.Main) {
                                com.bumptech.glide.Glide.with(view.context)
                                    .asBitmap()
                                    .load(file)
                                    .override(
                                        min(ViewUtils.getScreenWidth(), 1500),
                                        min(ViewUtils.getScreenHeight(), 1500)
                                    )
                                    .listener(
                                        object : com.bumptech.glide.request.RequestListener<Bitmap> {
                                            override fun onResourceReady(
                                                resource : Bitmap,
                                                model : Any,
                                                target : Target<Bitmap>?,
                                                dataSource : DataSource,
                                                isFirstResource : Boolean
                                            ) : Boolean {
                                                runCatching { file.delete() }
                                                // Returning false lets Glide go on to set the bitmap
                                                // on the view itself.
                                                return false
                                            }

                                            override fun onLoadFailed(
                                                e : GlideException?,
                                                model : Any?,
                                                target : Target<Bitmap>,
                                                isFirstResource : Boolean
                                            ) : Boolean {
                                                runCatching { file.delete() }
                                                CrashLogger.logException(e)
                                                return false
                                            }
                                        }
                                    )
                                    .into(view)
                            }
                            } catch (e : Exception) {
                                // This covers failures while copying the stream or starting the
                                // request. The exception is rethrown so the outer catch logs it.
                                runCatching { file.delete() }
                                throw e
                            }
                        }
                    }
                } catch (e : Exception) {
                    // Errors are logged rather than passed on, so the caller never sees a failed
                    // download.
                    CrashLogger.logException(e)
                }
            }
        }
    }

    interface ImageDownloadService {
        @GET
        @Streaming
        fun downloadImage(@Url fileUrl : String) : Call<ResponseBody>
    }
}
