// Roles of ForwardingCallback.kt (CallbackToFutureAdapter.Resolver, the Facebook SDK's g_2.a_2, ListenerSet.Event) moved out of the build: they drive R8-renamed internals of CameraX (r0.c_2, y0), the Facebook app-events ML model manager and ExoPlayer's analytics listener, which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.ml.ModelManager
import java.io.File

class ForwardingCallbackLibraryBranches(val owner: Any?, val extra: Any?)
    : CallbackToFutureAdapter.b_2,
        com.facebook.appevents.internal.g_2.a_2,
        com.google.android.exoplayer2.util.r.a_2 {
    /**
     * Adds the y0 wrapper around the completer to the capture config builder held in extra.
     */
    override fun e(
        completer: CallbackToFutureAdapter.a_2
    ): Any {
        (owner as r0.c_2).apply {
            (extra as CaptureConfig.Builder).b(y0(completer))
        }
        // The returned value from attaching a completer only labels the future for debugging.
        return "submitStillCapture"
    }

    /**
     * g and f are set before h runs, so h sees both. Nothing runs when h is null.
     */
    override fun b(f: File) {
    (owner as ModelManager.a_2).apply {
        this.g = extra as com.facebook.appevents.ml.b_2?
        this.f = f
        h?.run()
        }
    }

    /**
     * Passes owner and extra, captured at construction, to each listener.
     */
    override fun invoke(listener: Any) {
        (listener as com.google.android.exoplayer2.analytics.b_2).f0(
            owner as com.google.android.exoplayer2.analytics.b_2.a_2,
            extra as com.google.android.exoplayer2.h1
        )
    }
}
