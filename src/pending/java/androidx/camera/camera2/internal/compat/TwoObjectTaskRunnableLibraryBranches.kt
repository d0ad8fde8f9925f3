// Branches of TwoObjectTaskRunnable.kt (task types 0, 1, 3, 4, 5) moved out of the build: they drive R8-renamed internals of CameraX (camera2 compat, camera2 interop, DeferrableSurface), WorkManager and AppsFlyer, which the served libraries do not expose.
package androidx.camera.camera2.internal.compat

import android.hardware.SensorEvent
import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.y0
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.appsflyer.internal.AFf1kSDK

class TwoObjectTaskRunnableLibraryBranches(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Forwards the ready session to the wrapped callback
                val stateCallback = target as j_2.c_2
                val session = argument as CameraCaptureSession?
                stateCallback.a.onReady(session)
            }

            1 -> {
                // Passes the completer on
                (target as androidx.camera.camera2.interop.e_2)
                    .b(argument as CallbackToFutureAdapter.a_2?)
            }

            3 -> {
                // Logic from DeferrableSurface
                val surface = target as DeferrableSurface
                try {
                    // Blocks until the termination future completes; the use-count decrement below
                    // happens only after that, so a failed wait never lowers the count.
                    surface.e.get() // Wait for a safe termination state
                    surface.f(
                        DeferrableSurface.l.decrementAndGet(),
                        DeferrableSurface.k.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    // The error path renders the surface to text and logs under the tag before
                    // taking the lock, so the message reads closed and use_count in a consistent
                    // state.
                    surface.toString()
                    y0.b("DeferrableSurface")
                    synchronized(surface.a) {
                        // Rethrown inside the surface's lock so that closed and use_count are read
                        // together without another thread changing them between the two reads.
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.c, surface.b
                            ),
                            e
                        )
                    }
                }
            }

            4 -> {
                // Logic from WorkManager's greedy scheduler
                val processor = target as androidx.work.impl.background.greedy.d_2
                val token = argument as androidx.work.impl.w
                processor.b.c(token, 3)
            }

            5 -> {
                // Logic from AFf1kSDK
                AFf1kSDK.a(target as AFf1kSDK?, argument as SensorEvent?)
            }
        }
    }
}
