// Companion functions checkResultAndNewRef and applyComposerFlags of d_2 in AnimationHelpers.kt moved out of the build: they call Kotlin's internal Result check (scrambled kotlin.f_2.b) and the Compose runtime's internal ComposerImpl (scrambled S), which the served libraries do not expose.
package androidx.compose.animation

import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Ref

object AnimationHelpersLibraryBranches {

        @JvmStatic
        fun checkResultAndNewRef(result: Any?): Ref.ObjectRef<Any?> {
            kotlin.f_2.b(result)
            return Ref.ObjectRef()
        }

        @JvmStatic
        fun applyComposerFlags(
            composer: ComposerImpl,
            enableTransparentSkipping: Boolean,
            enableRecomposeScopeStats: Boolean,
            enableInvalidationTracking: Boolean,
            enableRandomDelay: Boolean
        ) {
            composer.S(enableTransparentSkipping)
            composer.S(enableRecomposeScopeStats)
            composer.S(enableInvalidationTracking)
            composer.S(enableRandomDelay)
        }
}
