// Branches of DispatchRunnable.kt (task types 0, 1, 2, 5) moved out of the build: they drive R8-renamed internals of CameraX (camera2 capture session, compat session callback, preview view) and Firebase Remote Config (rollouts subscriber), which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.camera2.internal.compat.g_2
import androidx.camera.camera2.internal.compat.j_2
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.view.e0
import androidx.camera.view.r
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.d_2

/**
 * Runs one of four arms chosen by kind; first and second are cast to the types that arm expects,
 * so a mismatched pair fails with ClassCastException, and any other kind does nothing.
 */
class DispatchRunnableLibraryBranches(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val `this$0` = first as Camera2CameraImpl
                val capturesToCancel = second as List<CaptureConfig>
                // The watchdog is taken from the camera's h field before E runs.
                val captureSessionWatchDog: u =
                    `this$0`.h
                // h() sits in finally, so the watchdog is called even when E throws.
                try {
                    `this$0`.E(capturesToCancel)
                } finally {
                    captureSessionWatchDog.h()
                }
                return
            }

            1 -> {
                val `this$0` = first as j_2.c_2
                val session = second as CameraCaptureSession
                // Passes the callback's a field and the configured session to g_2.b. This arm does
                // nothing else.
                g_2.b(`this$0`.a, session)
                return
            }

            2 -> {
                val `this$0` = first as e0
                val request = second as SurfaceRequest
                val currentRequest = `this$0`.h
                // The stored request is cleared only when it is this same instance (identity, not
                // equals), so a request stored later is kept. g is cleared together with it.
                if (currentRequest != null && currentRequest === request) {
                    `this$0`.h = null
                    `this$0`.g = null
                }
                // The listener runs through r.a() at most once, because l is set to null
                // afterwards. A second run of this arm finds null and skips it.
                val mActivityLifeCycleListener = `this$0`.l
                if (mActivityLifeCycleListener != null) {
                    (mActivityLifeCycleListener as r).a()
                    `this$0`.l = null
                }
                return
            }

            5 -> {
                (first as d_2).a(second as RolloutsState)
                return
            }
        }
    }
}
