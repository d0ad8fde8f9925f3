// Branches of MultiTaskRunnable.kt (task types 0, 3, 4, 5) moved out of the build: they drive R8-renamed internals of CameraX, the Facebook SDK, Firebase concurrent and Firestore, which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.SessionConfig
import com.facebook.GraphRequestBatch
import com.google.firebase.concurrent.`i_2$a`
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger

import io.grpc.Status

/**
 * taskId selects the arm, and ids other than 0, 3, 4 and 5 do nothing. target and payload are cast
 * per arm. payload is not read in arms 0 and 3.
 */
class MultiTaskRunnableLibraryBranches(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                (target as SessionConfig.b_2).b()
            }
            3 -> {
                // The callback is first read as a_2 and then cast to c_2 before b() is called, so
                // the object must be both types.
                val callback = target as GraphRequestBatch.a_2
                (callback as GraphRequestBatch.c_2).b()
            }
            4 -> {
                val runnable = target as Runnable
                val completer = payload as com.google.firebase.concurrent.i_2.b_2
                // An Exception from the runnable is not rethrown. It is handed to l on the
                // completer's outer object. A Throwable that is not an Exception still propagates.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (completer as `i_2$a`).`this$0`.l(e)
                }
            }
            5 -> {
                val observer = target as com.google.firebase.firestore.remote.a_2.c_2
                val status = payload as Status
                val stream = observer.`this$0`
                // An OK status logs through Logger.a and any other status through Logger.d. Both
                // messages carry the stream's class name as tag and its identity hash in hex.
                if (status.isOk) {
                    Logger.a(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(stream)
                    )
                } else {
                    Logger.d(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream),
                        status
                    )
                }
                // The stream must report started through d(). Only then is its state moved to
                // Error with the close status. Otherwise hardAssert fails.
                Assert.hardAssert(
                    stream.d(),
                    "Can't handle server close on non-started stream!"
                )
                stream.a(Stream.State.Error, status)
            }
        }
    }
}
