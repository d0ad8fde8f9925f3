// Branch of OwnerKindValueRunnable.kt (task type 0) moved out of the build: it drives R8-renamed internals of CameraX (the zoom control and its zoom state), which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.camera.core.CameraControl
import androidx.camera.core.internal.ImmutableZoomState
import androidx.concurrent.futures.CallbackToFutureAdapter

class OwnerKindValueRunnableLibraryBranches(val owner: Any?, val kind: Int, val value: Any?, val previousInput: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val zoomControl = owner as l3
                val completer = value as CallbackToFutureAdapter.Completer<Void?>
                val zoomState = previousInput as androidx.camera.core.j2
                // When the camera is inactive the zoom ratio is reset to 1.0 and the future fails
                // with OperationCanceledException instead of being applied.
                if (!zoomControl.f) {
                    // The reset and the snapshot share one lock on c so the published state
                    // matches the reset ratio.
                    val state = synchronized(zoomControl.c) {
                        zoomControl.c.d(1.0f)
                        ImmutableZoomState.create(zoomControl.c)
                    }
                    zoomControl.b(state)
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    // The new state is published before the zoom request goes out, and the request
                    // ends by triggering a repeating-request update.
                    zoomControl.b(zoomState)
                    zoomControl.e.e(zoomState.c(), completer)
                    zoomControl.a.t()
                }
            }
        }
    }
}
