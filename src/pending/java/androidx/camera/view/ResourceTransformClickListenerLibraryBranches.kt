// Branch of ResourceTransformClickListener.kt (apply case 0) moved out of the build: it drives R8-renamed internals of CameraX (the view's controller f_2 and the lifecycle camera provider f_2), which the served libraries do not expose.
package androidx.camera.view

import androidx.arch.core.util.Function

class ResourceTransformClickListenerLibraryBranches(val target: Any?) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
                // Case 0 stores the supplied provider on the controller before calling d, which
                // relies on it being set.
                val controller = target as f_2
                controller.i = input as androidx.camera.lifecycle.f_2
                controller.d(null)
                return null
    }
}
