// Branches of DispatchRunnable4.kt (task types 0-3, 5-9) moved out of the build: CameraX, ProfileInstaller, CleverTap, the Facebook SDK and ExoPlayer (audio, DRM and video event dispatchers) internals.
package androidx.camera.camera2.internal

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallerInitializer
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * Dispatches one of nine callback tasks chosen by type, where target is the object acted on and
 * payload its argument; type 4 and any unlisted value do nothing. Most arms forward a single value
 * to a listener or dispatcher. Type 0 filters a callback collection against a capture result. Type
 * 3 schedules a context task on the main thread after a randomized delay. Type 6 publishes an
 * install event and records a timestamp only the first time for each application id.
 */
class DispatchRunnable4LibraryBranches(val type: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as u.b_2).apply {
                    val result = payload as TotalCaptureResult
                    val set = HashSet<u.c_2>()
                    val callbacks = a
                    // Callbacks whose a(result) returns true are gathered first and removed
                    // together afterwards, since removing inside the loop over the same collection
                    // could throw ConcurrentModificationException.
                    for (callback in callbacks) {
                        if (callback.a(result)) {
                            set.add(callback)
                        }
                    }

                    if (!set.isEmpty()) {
                        callbacks.removeAll(set)
                    }
                }
            }
            1 -> {
                (target as androidx.camera.camera2.internal.compat.l0.a_2).b.onCameraUnavailable(
                    payload as String
                )
            }
            2 -> {
                (payload as androidx.camera.core.impl.j0.a_2).a(
                    (target as androidx.camera.core.h1.b).`this$0`
                )
            }
            3 -> {
                (target as ProfileInstallerInitializer).apply {
                    // On API 28 and above the handler comes from b_2.a on the main looper; older
                    // releases use a plain main-looper Handler.
                    val handler = if (Build.VERSION.SDK_INT >= 28) {
                        ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                    } else {
                        Handler(Looper.getMainLooper())
                    }
                    val minDelayMs: Int = 5000
                    val maxRandomDelayMs: Int = 1000
                    // The delay is 5000 ms plus 0 to 999 ms; for example, nextInt returning 337
                    // gives 5337 ms. Math.max keeps nextInt's bound positive.
                    val delay = minDelayMs + Random().nextInt(Math.max(maxRandomDelayMs, 1))
                    // The posted task is ViewStateTaskRunnable kind 1 carrying the payload
                    // context.
                    handler.postDelayed(androidx.activity.ViewStateTaskRunnable(payload as Context, 1), delay.toLong())
                }
            }
            5 -> {
                (target as com.clevertap.android.sdk.task.g_2).b.onSuccess(payload)
            }
            6 -> {
                (target as Context).apply {
                    val applicationId = payload as String
                    val sdk = com.facebook.g_2.a
                    // The arm runs only when a_2.b(sdk) returns false. Exceptions are swallowed by
                    // the inner catch, and other throwables go to a_2.a instead of propagating.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(sdk)) {
                        try {
                            try {
                                val attributionIdentifiers =
                                    AttributionIdentifiers.a_2.a(this)
                                val sharedPreferences: SharedPreferences = getSharedPreferences(
                                    "com.facebook.sdk.attributionTracking",
                                    0
                                )
                                val pingKey = "ping$applicationId"
                                // lastPing is 0 when no ping time was ever stored for this
                                // application id.
                                val lastPing = sharedPreferences.getLong(pingKey, 0)
                                val publishParams: JSONObject = try {
                                    AppEventsLoggerUtility.a(
                                        AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                        attributionIdentifiers,
                                        AppEventsLogger.a_2.a(
                                            this
                                        ),
                                        com.facebook.g_2.f(this),
                                        this
                                    )
                                } catch (e: JSONException) {
                                    // A JSON failure is rethrown as FacebookException, which the
                                    // surrounding catch then swallows, so nothing is posted.
                                    throw FacebookException("An error occurred while publishing install.",
                                        e
                                    )
                                }
                                // The request path is the application id followed by /activities,
                                // for example 123/activities.
                                val publishUrl = String.format("%s/activities", applicationId)
                                val postRequest =
                                    GraphRequest.c_2.h(null, publishUrl, publishParams, null)
                                // Because && short-circuits, the request is executed only when
                                // lastPing is 0. The time is stored only if its response's c is
                                // null, so later runs never send again.
                                if (lastPing == 0L && postRequest.c().c == null) {
                                    sharedPreferences.edit().apply {
                                        putLong(pingKey, System.currentTimeMillis())
                                        apply()
                                    }
                                }
                            } catch (e: Exception) {
                                // Failures while publishing the install are ignored.
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(sdk, e)
                        }
                    }
                }
            }
            7 -> {
                (target as com.google.android.exoplayer2.audio.m.a_2).apply {
                    payload.let {
                        (it as DecoderCounters)
                        // Locking and releasing the counters orders the read in N2 after any
                        // writer holding the same lock.
                        synchronized(it) {}
                        b.N2(it)
                    }
                }
            }

            8 -> {
                (target as DrmSessionEventListener.EventDispatcher).apply {
                    payload.let {
                        (it as DrmSessionEventListener).h(a, b)
                    }
                }
            }

            9 -> {
                (target as com.google.android.exoplayer2.video.m.a_2).apply {
                    payload.let {
                        (it as com.google.android.exoplayer2.video.n)
                        b.onVideoSizeChanged(it)
                    }
                }
            }
            else -> {}
        }
    }
}
