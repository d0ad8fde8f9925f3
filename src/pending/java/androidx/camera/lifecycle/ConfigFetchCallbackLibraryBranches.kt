// Overrides of ConfigFetchCallback.kt (CallbackToFutureAdapter.Resolver, ListenerSet.Event, Continuation) moved out of the build: they drive R8-renamed internals of CameraX, privacysandbox ads, Firebase Remote Config, Firebase Messaging and ExoPlayer, which the served libraries do not expose.
package androidx.camera.lifecycle

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.z
import com.google.firebase.messaging.u
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.h_2
import com.google.firebase.remoteconfig.internal.k_2
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import kotlinx.coroutines.i0

class ConfigFetchCallbackLibraryBranches(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) :
    CallbackToFutureAdapter.Resolver<Any?>,
    ListenerSet.Event<Any?>,
    Continuation<Any?, Any?> {
    /**
     * The returned string serves as the future's debug label. For kind 0 it is fixed, and for any
     * other kind it is the `argument` itself.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val provider = target as ProcessCameraProvider
                val cameraX = argument as CameraX
                // The chain from `provider.c` and its callback are attached while holding the
                // provider's lock on `provider.a`.
                synchronized(provider.a) {
                    Futures.addCallback(
                        FutureChain.from(provider.c)
                            .c(d_2(cameraX), androidx.camera.core.impl.utils.executor.a_2.a()),
                        e_2(cameraX, completer),
                        androidx.camera.core.impl.utils.executor.a_2.a()
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }

            else -> {
                val tag = argument
                androidx.privacysandbox.ads.adservices.java.internal.a_2.a(target as i0, tag, completer)
                return tag
            }
        }
    }

    /**
     * `target` must be the client and `argument` the task that yields its connection. When that
     * task failed, an `IOException` is raised, caught below, and leaves `responseCode` null.
     */
    private fun handleFetchResponse(): z {
        val client = target as k_2
        val connectionTask = argument as Task<*>
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            client.h(true)
            connection = connectionTask.result as HttpURLConnection
            responseCode = connection.responseCode
            // The response body is read only on status 200. Other codes go straight to the status
            // handling in `finally`.
            if (responseCode == 200) {
                synchronized(client) {
                    client.c = 8
                }
                client.o.e(0, h_2.f)
                val autoFetch = client.j(connection)
                val streamConnection = autoFetch.b
                if (streamConnection != null) {
                    try {
                        val inputStream = streamConnection.inputStream
                        autoFetch.b(inputStream)
                        inputStream.close()
                    } catch (ignored: IOException) {
                    } finally {
                        streamConnection.disconnect()
                    }
                }
            }
        } catch (ignored: IOException) {
        } finally {
            // Runs on every path, including a failed task or an `IOException` while reading the
            // status.
            k_2.b(connection)
            client.h(false)
            // No status code at all counts as retryable, like a retryable status code.
            val retryable = responseCode == null || k_2.c(responseCode!!)
            // A retryable result records the current time and then, through the `else` branch
            // below, also calls `client.g()`.
            if (retryable) {
                client.k(Date(System.currentTimeMillis()))
            }
            // The error path is taken only for a known status that `k_2.c` rejects and that is not
            // 200. For example, 404 yields the generic message with "404", and 403 replaces it
            // with text from the connection's error stream.
            if (!retryable && responseCode != 200) {
                var message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )
                if (responseCode == 403) {
                    message = k_2.e(connection!!.errorStream)
                }
                client.f(
                    FirebaseRemoteConfigServerException(
                        responseCode!!,
                        message,
                        FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR
                    )
                )
            } else {
                client.g()
            }
        }
        // Every path that finishes without an exception returns this same result, whatever the
        // status was.
        return com.google.android.gms.tasks.h_2.e(null)
    }

    /**
     * For kind 3, the key is removed from `deduplicator.b` under the deduplicator's lock, and the
     * incoming task is passed through unchanged. Every other kind ignores `task` and handles the
     * fetch response.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            3 -> {
                val deduplicator = target as u
                val key = argument as String
                synchronized(deduplicator) {
                    deduplicator.b.remove(key)
                    return task
                }
            }

            else -> return handleFetchResponse()
        }
    }

    /**
     * Each listener must have this type, or the cast throws `ClassCastException`.
     */
    override fun invoke(listener: Any?) {
        (listener as com.google.android.exoplayer2.analytics.b_2).p()
    }

}
