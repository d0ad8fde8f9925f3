// Helpers of FunctionSupplierHelpers.kt's companion (useCaseEventCallback, invokeThenPassFlags) moved out of the build: they drive R8-renamed internals of CameraX (a use case's event-callback option) and the Compose runtime (the composer's group end), which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.camera.core.UseCase
import androidx.compose.runtime.Composer

class FunctionSupplierHelpersLibraryBranches {

    companion object {
        @JvmStatic
        fun useCaseEventCallback(config: androidx.camera.core.impl.h1): UseCase.b_2? {
            return config.k(androidx.camera.core.internal.h_2.v, null) as UseCase.b_2?
        }

        @JvmStatic
        fun invokeThenPassFlags(changed: Int, content: Function2<Composer, Int, *>, composer: Composer, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean) {
            // The composable is invoked before the three flags are passed to S, in the order firstFlag,
            // secondFlag, thirdFlag.
            content.invoke(composer, changed)
            composer.S(firstFlag)
            composer.S(secondFlag)
            composer.S(thirdFlag)
        }
    }
}
