// Branches of ActionRunnable.kt (task types 0, 1, 2) moved out of the build: they drive R8-renamed internals of CameraX (camera2 compat), the Facebook SDK and Firestore, which the served libraries do not expose.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import com.facebook.internal.FetchedAppSettingsManager
import com.google.firebase.firestore.util.Logger

class ActionRunnableLibraryBranches(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (type) {
            0-> {
                (target as j_2.c_2).a.onConfigured(arg as CameraCaptureSession)
            }
            1-> {
                val listener = target as FetchedAppSettingsManager.a_2
                listener.onSuccess()
            }
            2-> {
                val observer = target as com.google.firebase.firestore.remote.a_2.c_2
                val debugEnabled = Logger.isDebugEnabled()
                val stream = observer.`this$0`
                // Formats the debug line only when debug logging is on; the payload is handed to
                // the stream in either case.
                if (debugEnabled) {
                    Logger.a(stream.javaClass.simpleName, "(%x) Stream received: %s", System.identityHashCode(stream), arg)
                }
                stream.e(arg)
            }
        }
    }
}
