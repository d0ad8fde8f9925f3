// Arms of DeferredActionTask.kt (action ids 0 to 6) moved out of the build: they drive R8-renamed internals of this package's unserved d_2, CameraX (ImageSaver, LiveDataObservable, PreviewView's n, y0), AppsFlyer (AFa1eSDK), ExoPlayer's DefaultDrmSessionManager, Firestore (core.h_2) and Firebase Remote Config's ConfigUpdate flow, which the served libraries do not expose.
package androidx.asynclayoutinflater.view

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.IndexedRunnable
import androidx.camera.core.ImageSaver
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.y0
import androidx.camera.view.PreviewView
import androidx.camera.view.n
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFf1qSDK
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.firebase.firestore.core.h_2
import com.google.firebase.firestore.core.p
import com.google.firebase.remoteconfig.ConfigUpdate
import java.io.File
import java.io.IOException
import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.i_2

/**
 * Runs one of seven deferred actions chosen by actionId, casting first and second to the types
 * that arm needs and acting on them once per run. actionId must match the runtime types of first
 * and second, or the casts throw ClassCastException. Arm 1 is the long one. It places a captured
 * temporary file at the destination described by the saver's options. Then it either reports an
 * error through the saver or hands the resulting URI to the saver's executor. The other arms each
 * pass their two values to one call or a few field updates.
 */
class DeferredActionTaskLibraryBranches(
    @JvmField val actionId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        // An actionId outside 0 to 6 matches no arm, so the runnable does nothing.
        when (actionId) {
            0 -> {
                val callback = first as d_2.a
                d_2.a(second as d_2.c_2, callback.`this$0`.c)
            }
            1 -> {
                val imageSaver = first as ImageSaver
                val file = second as File
                val options = imageSaver.d
                // These four start null and are set only by the branch that runs; saveError alone
                // decides at the end whether the error call or the success hand-off happens.
                var saveError: ImageSaver.SaveError? = null
                var errorMessage: String? = null
                var exception: Exception? = null
                var outputUri: Uri? = null
                try {
                    // The destination is picked in order: a resolver insert when collection,
                    // resolver and values are all non-null, else the output stream, else the
                    // target file. With none set, nothing is written and outputUri stays null.
                    val saveCollection = options.c
                    val contentResolver = options.b
                    val contentValues = options.d
                    if (saveCollection != null && contentResolver != null && contentValues != null) {
                        // Insert into the collection, kept pending until the copy is done
                        val values = if (contentValues != null) ContentValues(contentValues) else ContentValues()
                        // The is_pending column exists only from API 29, so older releases insert
                        // the values unchanged.
                        if (Build.VERSION.SDK_INT >= 29) {
                            values.put("is_pending", 1)
                        }
                        outputUri = contentResolver.insert(options.c, values)
                        // A null URI from insert is recorded as a file I/O failure, and no copy
                        // into the row is attempted.
                        if (outputUri == null) {
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            errorMessage = "Failed to insert URI."
                        } else {
                            if (!imageSaver.b(file, outputUri)) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                errorMessage = "Failed to save to URI."
                            }
                            // imageSaver.e(outputUri) is called whether or not the copy succeeded,
                            // so the inserted row is handled on both outcomes.
                            imageSaver.e(outputUri)
                        }
                    } else {
                        val outputStream = options.e
                        if (outputStream != null) {
                            ImageSaver.a(file, outputStream)
                        } else if (imageSaver.d.a != null) {
                            val targetFile = options.a
                            // An existing target is deleted first because File.renameTo can fail
                            // when the destination already exists.
                            if (targetFile.exists()) {
                                targetFile.delete()
                            }
                            if (!file.renameTo(targetFile)) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                errorMessage = "Failed to rename file."
                            }
                            // outputUri is set even when the rename failed, but a failure skips
                            // the success hand-off that reads it.
                            outputUri = Uri.fromFile(targetFile)
                        }
                    }
                } catch (e: IOException) {
                    // IOException and IllegalArgumentException map to the same error, and the
                    // exception is kept for the error call.
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMessage = "Failed to write destination file."
                    exception = e
                } catch (e: IllegalArgumentException) {
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMessage = "Failed to write destination file."
                    exception = e
                } finally {
                    // The temporary file is deleted on every path; after a successful rename it no
                    // longer exists, and the delete just returns false.
                    file.delete()
                }
                if (saveError != null) {
                    imageSaver.d(saveError, errorMessage, exception)
                } else {
                    try {
                        // Success is posted to the saver's executor as IndexedRunnable kind 4
                        // carrying the URI, which is null when no destination was configured.
                        imageSaver.e.execute(IndexedRunnable(4, imageSaver, outputUri))
                    } catch (unused: RejectedExecutionException) {
                        // A rejected post only reaches y0.b with the tag, and no other callback
                        // runs for this save.
                        y0.b("ImageSaver")
                    }
                }
            }
            2 -> {
                val observerWrapper = first as LiveDataObservable.a_2
                val result = second as LiveDataObservable.b_2
                // Nothing is delivered unless the wrapper's flag a reads true at run time.
                if (observerWrapper.a.get()) {
                    val error = result.b
                    val observer = observerWrapper.b
                    if (error == null) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        (observer as n).a(result.a)
                    } else {
                        val streamStateObserver = observer as n
                        // On an error result, a pending future e is cancelled without interrupting
                        // and cleared, then the stream state is set to IDLE.
                        val future = streamStateObserver.e
                        if (future != null) {
                            future.cancel(false)
                            streamStateObserver.e = null
                        }
                        streamStateObserver.b(PreviewView.StreamState.IDLE)
                    }
                }
            }
            3 -> AFa1eSDK.b(first as AFa1eSDK, second as AFf1qSDK)
            4 -> {
                val sessionReference = first as DefaultDrmSessionManager.d_2
                val format = second as Format
                val manager = sessionReference.`this$0`
                // A session is acquired only when manager.p is nonzero and the reference's flag c
                // is false. The looper t must then be non-null, or !! throws. The result is stored
                // in b and the reference is added to n.
                if (manager.p != 0 && !sessionReference.c) {
                    val looper = manager.t!!
                    sessionReference.b = manager.e(looper, sessionReference.a, format, false)
                    manager.n.add(sessionReference)
                }
            }
            5 -> h_2.a(first as h_2, second as p)
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = first as ProducerScope<ConfigUpdate>
                // The unchecked cast relies on first being a producer scope of ConfigUpdate; the
                // update and scope go to i_2.c.
                i_2.c(scope, second as ConfigUpdate)
            }
        }
    }
}
