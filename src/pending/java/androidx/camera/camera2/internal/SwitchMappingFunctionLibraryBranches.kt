// Kind 0 of SwitchMappingFunction.kt moved out of the build: CameraX's ProcessingCaptureSession (private ProcessorState, R8-renamed fields d, g, i, j, a_5 and methods b, c, e1) and androidx.core's scrambled g_2, which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.arch.core.util.Function
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.SessionProcessorSurface
import java.util.Arrays

/**
 * Only kind 0 has a branch, and every kind returns null.
 */
public class SwitchMappingFunctionLibraryBranches(public val target: Any, public val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        when (kind) {
            0
            -> {
                val session = target as ProcessingCaptureSession
                // Void cannot be instantiated, so only a null input gets past this cast.
                val voidInput = input as Void?
                val captureSession: CaptureSession = session.d

                val isInitialized: Boolean = session.i == ProcessingCaptureSession.ProcessorState.SESSION_INITIALIZED

                androidx.core.util.g_2.a("Invalid state state:" + session.i, isInitialized)

                // Each surface from session.g.b() is passed to the g_2.a check and then cast. The
                // cast throws ClassCastException for anything that is not a
                // SessionProcessorSurface.
                val deferrableSurfaceList: List<DeferrableSurface> = session.g.b()
                val listOfSessionProcessorSurfaces: MutableList<SessionProcessorSurface> = arrayListOf()
                for (deferrableSurface in deferrableSurfaceList) {
                    androidx.core.util.g_2.a(
                        "Surface must be SessionProcessorSurface",
                        deferrableSurface is SessionProcessorSurface
                    )
                    listOfSessionProcessorSurfaces.add(deferrableSurface as SessionProcessorSurface)
                }
                e1(captureSession, listOfSessionProcessorSurfaces)

                session.a_5.f()

                // The state moves to ON_CAPTURE_SESSION_STARTED only after e1 and a_5.f() return.
                // It is set before any pending SessionConfig in f or CaptureConfig in j is passed
                // on.
                session.i = ProcessingCaptureSession.ProcessorState.ON_CAPTURE_SESSION_STARTED
                val f: SessionConfig? = session.f

                if (f != null) {
                    session.b(f)
                }

                if (session.j != null) {
                    val irisCaptureCallbacks: List<CaptureConfig?> =
                        Arrays.asList(session.j)
                    // j is cleared before c runs, so a later pass through this branch finds it
                    // null and does not pass the same CaptureConfig again. A null j skips this
                    // step entirely.
                    session.j = null
                    session.c(irisCaptureCallbacks)
                }
                return null
            }
        }
        return null
    }
}
