// Branches of androidx/camera/camera2/internal/SingleTargetRunnable.kt (task types 0, 1) moved out of the build: they call R8-renamed internals of CameraX (CameraCaptureCallback.a) and the Facebook SDK (internal.i_2.g), which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.CameraCaptureCallback

public class SingleTargetRunnableLibraryBranches(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {
    public override fun run() {
        when (type) {
            0 -> (target as CameraCaptureCallback).a()
            1 -> com.facebook.internal.i_2.g(target as com.facebook.internal.i_2)
        }
    }
}
