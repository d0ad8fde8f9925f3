// Branches of TwoArgumentDispatchRunnable.kt (task types 0, 1, 4, 5, 6) moved out of the build: they drive R8-renamed internals of CameraX (the capture callback set `u.w`, compat `c0.b_2`), Firebase components (`o`, inject `b_2`), Crashlytics' forced send (`send.c_2`, datatransport `q`/`s`) and Firestore (`remote.n`), which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.database.SQLException
import android.hardware.camera2.CameraDevice
import android.util.Log
import androidx.camera.camera2.internal.compat.c0
import androidx.camera.core.impl.CameraCaptureCallback
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.firebase.components.o
import com.google.firebase.crashlytics.internal.send.c_2
import com.google.firebase.firestore.remote.n
import com.google.firebase.inject.b_2
import io.grpc.ManagedChannel
import java.util.concurrent.CountDownLatch

class TwoArgumentDispatchRunnableLibraryBranches(@JvmField val taskType: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val callbackSet = (first as u).w
                // The callback is dropped from both collections of the set so neither keeps
                // invoking it.
                callbackSet.a.remove(second as CameraCaptureCallback)
                callbackSet.b.remove(second)
            }
            1 -> {
                (first as c0.b_2).a.onDisconnected(second as CameraDevice)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                first as o<Any?>
                @Suppress("UNCHECKED_CAST")
                second as b_2<Any?>
                synchronized(first) {
                    // While first.b is null, providers are queued in first.a; once first.b exists the value is
                    // resolved and added directly. The lock keeps the two from racing.
                    if (first.b == null) {
                        first.a.add(second)
                    } else {
                        first.b!!.add(second.get())
                    }
                }
            }
            5 -> {
                first as c_2
                second as CountDownLatch
                try {
                    val transport = first.h
                    val priority = Priority.HIGHEST
                    // Only a q transport can be forced; anything else is at most formatted for
                    // logging.
                    if (transport is com.google.android.datatransport.runtime.q<*>) {
                        val context: TransportContext = transport.a.e(priority)
                        com.google.android.datatransport.runtime.s.a().d.a(context, 1)
                    } else if (Log.isLoggable(com.google.android.datatransport.runtime.logging.a_2.b("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (e: SQLException) {
                    // a failed forced upload is ignored
                }
                // Counted down whether or not the forced send succeeded, so a waiting thread is
                // always released.
                second.countDown()
            }
            6 -> {
                first as n
                first.b.b(androidx.room.SheetAndTransitionTaskRunnable(4, first, second as ManagedChannel))
            }
        }
    }
}
