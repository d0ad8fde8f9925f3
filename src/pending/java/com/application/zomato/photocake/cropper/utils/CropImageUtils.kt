package com.application.zomato.photocake.cropper.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.compose.animation.u
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.g_2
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
import retrofit2.b_2
import retrofit2.http.f_2
import retrofit2.http.w
import retrofit2.http.y
import retrofit2.s

/**
 * Re-encodes this file as JPEG, lowering quality until it fits maxSizeMb; the file is overwritten
 * even if it already fits.
 */
fun File.compressFileToMaxSize(maxSizeMb: Int) {
    val originalBitmap = BitmapFactory.decodeFile(absolutePath)
    var outputStream = ByteArrayOutputStream()
    var quality = 100
    originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    // Integer division floors the size, so a 1.9 MB output passes a limit of 1 MB; the loop stops
    // only once the output is under maxSizeMb + 1 MB.
    while (outputStream.toByteArray().size.div(1024 * 1024) > maxSizeMb) {
        // Reset before re-encoding, otherwise the new JPEG would be appended to the previous
        // attempt and the size would only grow.
        outputStream.reset()
        // Quality drops in steps of 5: 100, 95, 90 and so on.
        quality -= 5
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    }
    val fileOutputStream = FileOutputStream(this)
    fileOutputStream.write(outputStream.toByteArray())
    fileOutputStream.flush()
    fileOutputStream.close()
}

/**
 * Wraps a Retrofit call into a Result, turning thrown exceptions, unsuccessful codes and empty
 * bodies all into failures.
 */
suspend inline fun <T> performApiCall(
    crossinline block : suspend () -> s<T>
) : Result<T> {
    val response : s<T>
    try {
        response = block()
    } catch (e : Exception) {
        return Result.failure(e)
    }

    try {
        val body = response.b
        // A successful code with a null body still counts as failure, so a success always holds a
        // non-null body.
        return if (response.a.p && body != null) {
            Result.success(body)
        } else {
            Result.failure(
                ApiCallFailureException(response.c)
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
        val service =
            CommonsKitHelper.createService(ImageDownloadService::class.java)

        // Downloads the image into a temp file, loads it with Glide and deletes the file once loading ends
        suspend inline fun setImageDataWithFileDownload(
            url : String,
            view : ImageView
        ) {
            // Network and file work run on IO; only the Glide request below switches to Main.
            withContext(Dispatchers.IO) {
                try {
                    val response = service.downloadImage(url).c()
                    if (response.a.p) {
                        // A successful response with no body silently leaves the view unchanged.
                        val body = response.b ?: return@withContext
                        body.a()?.use { inputStream ->
                            val file = File.createTempFile(
                                "image_view_temp_file",
                                null,
                                u.a?.context?.cacheDir
                            )
                            // The whole stream is written and closed before Glide reads the file.
                            FileOutputStream(file).use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                            withContext(Dispatchers.Main) {
                                com.bumptech.glide.b_2.e(view.context)
                                    .d()
                                    .d0(file)
                                    .A(
                                        min(ViewUtils.getScreenWidth(), 1500),
                                        min(ViewUtils.getScreenHeight(), 1500)
                                    )
                                    .c0(
                                        object : com.bumptech.glide.request.d_2<Bitmap> {
                                            override fun a(
                                                resource : Bitmap,
                                                model : Any,
                                                dataSource : DataSource
                                            ) : Boolean {
                                                // Returning false lets Glide still deliver the
                                                // bitmap into the view after the temp file is
                                                // removed.
                                                runCatching { file.delete() }
                                                return false
                                            }

                                            override fun d(
                                                e : GlideException?,
                                                model : Any?,
                                                target : g_2<Bitmap>
                                            ) {
                                                // The temp file is removed on failure as well, so
                                                // the cache directory does not keep it.
                                                runCatching { file.delete() }
                                                CrashLogger.logException(e)
                                            }
                                        }
                                    )
                                    .a0(view)
                            }
                        }
                    }
                } catch (e : Exception) {
                    // Any download or file error is only logged; the caller is not told the image
                    // failed.
                    CrashLogger.logException(e)
                }
            }
        }
    }

    interface ImageDownloadService {
        @f_2
        @w
        fun downloadImage(@y fileUrl : String) : b_2<ResponseBody>
    }
}
