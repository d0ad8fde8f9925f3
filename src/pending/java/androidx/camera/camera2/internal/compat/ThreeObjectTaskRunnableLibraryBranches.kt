// Branches of ThreeObjectTaskRunnable.kt (task type 0 and its else, task type 2) moved out of the build: they drive R8-renamed internals of CameraX (the camera2 compat state callback j_2.c_2 and b_2) and Retrofit's package-private ExecutorCallbackCall callback (scrambled `retrofit2.e_2$b_2$a`), which the served libraries do not expose.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import java.io.IOException

class ThreeObjectTaskRunnableLibraryBranches(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Case 0: forwards the session and surface to the wrapped callback
            0 -> {
                val callback = target as j_2.c_2
                val session = argument as CameraCaptureSession?
                val surface = extra as Surface?

                b_2.a(
                    callback.a,
                    session,
                    surface
                )
            }

            else -> {
                // Case 2: delivers a Retrofit result, or a failure if the call was canceled
                val wrapper = target as retrofit2.e_2.b_2.a
                val responseCallback = argument as retrofit2.c_2
                val response = extra as retrofit2.s?

                val call = wrapper.`this$0`

                // A canceled call reports an IOException failure even if a response has arrived,
                // so the callback never sees both outcomes.
                if (call.b.h()) {
                    responseCallback.onFailure(call, IOException("Canceled"))
                } else {
                    responseCallback.onResponse(call, response)
                }
            }
        }
    }
}
