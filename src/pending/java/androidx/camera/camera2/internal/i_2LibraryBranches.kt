// Branches of i_2.kt (task types 0, 1, 4, 5, 6) moved out of the build: they drive R8-renamed internals of CameraX (the capture callback set `u.w`, compat `c0.b_2`), Firebase components (`o`, inject `b_2`), Crashlytics' forced send (`send.c_2`, datatransport `q`/`s`) and Firestore (`remote.n`), which the served libraries do not expose.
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

class i_2LibraryBranches(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val callbackSet = (b as u).w
                // The callback is dropped from both collections of the set so neither keeps
                // invoking it.
                callbackSet.a.remove(c as CameraCaptureCallback)
                callbackSet.b.remove(c)
            }
            1 -> {
                (b as c0.b_2).a.onDisconnected(c as CameraDevice)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                b as o<Any?>
                @Suppress("UNCHECKED_CAST")
                c as b_2<Any?>
                synchronized(b) {
                    // While b.b is null, providers are queued in b.a; once b.b exists the value is
                    // resolved and added directly. The lock keeps the two from racing.
                    if (b.b == null) {
                        b.a.add(c)
                    } else {
                        b.b!!.add(c.get())
                    }
                }
            }
            5 -> {
                b as c_2
                c as CountDownLatch
                try {
                    val transport = b.h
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
                c.countDown()
            }
            6 -> {
                b as n
                b.b.b(androidx.room.SheetAndTransitionTaskRunnable(4, b, c as ManagedChannel))
            }
        }
    }
}
