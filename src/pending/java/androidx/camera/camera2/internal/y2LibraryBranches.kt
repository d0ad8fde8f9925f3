// Helpers of y2.kt's companion (h, p) moved out of the build: they drive R8-renamed internals of CameraX (a use case's event-callback option) and the Compose runtime (the composer's group end), which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.camera.core.UseCase
import androidx.compose.runtime.Composer

class y2LibraryBranches {

    companion object {
        @JvmStatic
        fun h(h: androidx.camera.core.impl.h1): UseCase.b_2? {
            return h.k(androidx.camera.core.internal.h_2.v, null) as UseCase.b_2?
        }

        @JvmStatic
        fun p(i: Int, p1: Function2<Composer, Int, *>, impl: Composer, z: Boolean, z1: Boolean, z2: Boolean) {
            // The composable is invoked before the three flags are passed to S, in the order z,
            // z1, z2.
            p1.invoke(impl, i)
            impl.S(z)
            impl.S(z1)
            impl.S(z2)
        }
    }
}
