// Override of CrystalInfoWindowCloseListener.kt (its Firestore, CameraX and ExoPlayer arms) moved out of the build: they read Firestore's scrambled f_2, CaptureSession's scrambled lock and release completer, and ExoPlayer's package-private PlaybackInfo (g1), none of which the served libraries expose.
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

public class CrystalInfoWindowCloseListenerLibraryBranches(public val target: Any?) : CallbackToFutureAdapter.Resolver<Void>,
        com.google.android.exoplayer2.util.r.a_2<Any>, Continuation<Any?, Any?> {

    override fun then(task: Task<Any?>): Any? {
        // The task's l() is called for its effect and the stored object is returned.
        val ts = target as com.google.firebase.firestore.f_2
        task.l()
        return ts
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val session = target as CaptureSession
        // Assigning the release completer under the session lock keeps it a single-assignment
        // field.
        synchronized(session.a) {
            // A second release before the first is cleared fails here instead of overwriting.
            androidx.core.util.g_2.f("Release completer expected to be null",
                    session.n == null)
            session.n = completer
            return "Release[session=" + session + "]"
        }
    }


    override fun invoke(listener: Any) {
        val mediaSource = target as com.google.android.exoplayer2.g1
        (listener as Player.b_2).onPlaybackParametersChanged(mediaSource.n)
    }
}
