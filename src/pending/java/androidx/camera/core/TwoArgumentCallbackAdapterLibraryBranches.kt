// Overrides of TwoArgumentCallbackAdapter.kt (CallbackToFutureAdapter.Resolver, ExoPlayer's util r.a_2, Continuation) moved out of the build: they drive R8-renamed internals of CameraX, ExoPlayer (analytics listener) and Firestore, which the served libraries do not expose.
package androidx.camera.core

import android.content.Context
import android.os.SystemClock
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.grpc.ManagedChannel
import io.grpc.MethodDescriptor
import java.util.concurrent.Executor

class TwoArgumentCallbackAdapterLibraryBranches(val first: Any, val second: Any): CallbackToFutureAdapter.Resolver<Void?>,
    com.google.android.exoplayer2.util.r.a_2<Any>, Continuation<Any?, Any?> {
    override fun invoke(listener: Any) {
        (listener as com.google.android.exoplayer2.analytics.b_2).d0()
    }

    override fun then(task: Task<Any?>): Any? {
        return with(first as com.google.firebase.firestore.remote.n) {
            val grpcMethod = second as MethodDescriptor<Any, Any>
            // Wraps the new call in an already completed task so it chains onto the channel task.
            Tasks.forResult((task.result as ManagedChannel).newCall(grpcMethod, c))
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any {
        return with(first as CameraX) {
            val appContext = second as Context

            // Initialization runs on CameraX's own executor, with the start time captured here so
            // later steps can measure elapsed time.
            val executor: Executor = d
            val currentTime = SystemClock.elapsedRealtime()
            executor.execute(r(this, appContext, executor, completer, currentTime))
            // The returned string only labels the future for debugging.
            return@with "CameraX initInternal"
        }
    }
}
