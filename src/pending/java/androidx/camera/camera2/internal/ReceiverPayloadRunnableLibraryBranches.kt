// Branches of ReceiverPayloadRunnable.kt (task types 0, 1, 2, 4, 5, 6) moved out of the build: they drive R8-renamed internals of CameraX (Camera2CameraImpl, compat `l0.a_2`), WorkManager (`utils.v`, futures `a_2`), ExoPlayer (audio `m.a_2`), Firebase concurrent (`i_2$a`) and Firestore (`util.e_2`), which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.work.impl.utils.futures.AbstractFuture

import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.firebase.concurrent.`i_2$a`

import java.util.Date
import java.util.concurrent.Callable

/**
 * taskId selects the arm, and id 3 or any id above 6 does nothing. receiver and payload are cast
 * per arm.
 */
class ReceiverPayloadRunnableLibraryBranches(
    @JvmField val taskId: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val obj: Camera2CameraImpl = receiver as Camera2CameraImpl;
                val str: String = payload as String;
                // Logs the named use case as inactive, passes the name to c on a, then calls H.
                obj.q("Use case " + str + " INACTIVE")
                obj.a.c(str)
                obj.H()
            }

            1 -> {
                val obj: androidx.camera.camera2.internal.compat.l0.a_2 =
                    receiver as androidx.camera.camera2.internal.compat.l0.a_2;
                obj.b.onCameraAvailable(payload as String)
            }

            2 -> {
                val obj: androidx.work.impl.utils.v = receiver as androidx.work.impl.utils.v;
                val future = payload as androidx.work.impl.utils.futures.a_2;
                // When a's a is not an AbstractFuture.b_2, the future is set from d.a(). Otherwise
                // it is cancelled with interruption allowed.
                if (obj.a.a !is AbstractFuture.b_2) {
                    future.j(obj.d.a())
                } else {
                    future.cancel(true)
                }
            }

            4 -> {
                val obj: com.google.android.exoplayer2.audio.m.a_2 = receiver as com.google.android.exoplayer2.audio.m.a_2;
                val counters: DecoderCounters = payload as DecoderCounters;
                obj.b.P1(counters)
            }

            5 -> {
                val obj: Callable<*> = receiver as Callable<*>
                val completer = payload as com.google.firebase.concurrent.i_2.b_2;
                // The callable's result goes to j and any Exception goes to l on the completer's
                // outer object; nothing is rethrown. An Exception thrown by j itself also reaches
                // l.
                try {
                    (completer as `i_2$a`).`this$0`.j(obj.call())
                } catch (e: Exception) {
                    (completer as `i_2$a`).`this$0`.l(e)
                }
            }

            6 -> {
                val obj: com.google.firebase.firestore.util.e_2 = receiver as com.google.firebase.firestore.util.e_2;
                val runnable: Runnable = payload as Runnable;
                // h is stamped with wall-clock milliseconds before the runnable starts, so it
                // marks the start of the run, not its end.
                obj.h = Date().time
                runnable.run()
            }
        }
    }
}
