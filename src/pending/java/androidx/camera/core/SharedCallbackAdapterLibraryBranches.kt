// Overrides of SharedCallbackAdapter.kt (CallbackToFutureAdapter.Resolver, ListenerSet.IterationFinishedEvent, FeatureManager.Callback, Firestore remote q.a_2) moved out of the build: they drive R8-renamed internals of CameraX (w, internal.k), ExoPlayer (l0), the Facebook SDK (error report a_2, e_2) and Firestore, which the served libraries do not expose.
package androidx.camera.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.l0
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet

class SharedCallbackAdapterLibraryBranches(
    val target: Any?,
    val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>,
    FeatureManager.Callback,
    ListenerSet.IterationFinishedEvent<Any?>,
    com.google.firebase.firestore.remote.q.a_2 {

    /**
     * Called by CallbackToFutureAdapter when a future is created. The completer is stored under
     * the owner's lock so close code reading the same field sees it. The returned string only
     * labels the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        0 -> {
            val pipeline = target as androidx.camera.core.w
            // The assignment and the label are both inside the lock, so the lock's value, the
            // label, is what this branch returns.
            synchronized(pipeline.g) {
                pipeline.j = completer
                "CaptureProcessorPipeline-close"
            }
        }
        else -> {
            // Every kind other than 0 takes this branch, so target must be that processor or the
            // cast throws.
            val processor = target as androidx.camera.core.internal.k
            synchronized(processor.b) {
                processor.i = completer
            }
            "YuvToJpegProcessor-close"
        }
    }

    /**
     * Forwards one batch of flagged player events to a listener. The same FlagSet is wrapped for
     * each listener the set iterates over.
     */
    override fun invoke(o: Any?, set: FlagSet) {
        val player = target as l0
        val listener = o as Player.Listener

        val events = Player.Events(set)
        listener.onEvents(player.f, events)
    }

    /**
     * The report is sent only when the feature is enabled and both fields b and c are present.
     * Parse or send failures are swallowed so the callback never throws.
     */
    override fun onCompleted(enabled: Boolean) {
        val message = target as String?
        if (enabled) {
            try {
                val report = com.facebook.internal.instrument.errorreport.a_2(message)
                if ((report.b != null) && (report.c != null)) {
                    com.facebook.internal.instrument.e_2.g(report.a, report.toString())
                }
            } catch (e: Exception) {
                // do nothing
            }
        }
    }
}
