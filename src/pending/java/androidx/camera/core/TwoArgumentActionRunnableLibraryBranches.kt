// Branches of TwoArgumentActionRunnable.kt (action ids 0, 3, 4) moved out of the build: they drive internals of CameraX view (its
// package-private `q` surface-request listener), Firebase Performance (AppStartTrace's transport, the scrambled
// metric builder) and Firebase Remote Config (ConfigUpdate), none of which the served libraries expose.
package androidx.camera.core

import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.remoteconfig.ConfigUpdate
import kotlinx.coroutines.channels.ProducerScope

class TwoArgumentActionRunnableLibraryBranches(val actionId: Int, val first: Any, val second: Any) : Runnable {

    override fun run() {
        when(actionId) {
            0 -> {
                val infoListener = first as SurfaceRequest.g_2
                val info = second as SurfaceRequest.f_2
                (infoListener as androidx.camera.view.q).a(info)
            }

            3 -> {
                val trace = first as AppStartTrace
                val metricBuilder = second as com.google.firebase.perf.v1.j_2.b_2
                // The metric is built here and logged with the foreground-background process
                // state.
                trace.b.c(metricBuilder.C() as com.google.firebase.perf.v1.j_2, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            4 -> {
                val scope = first as ProducerScope<ConfigUpdate>
                val update = second as ConfigUpdate
                // Forwards the config update into the producer scope's channel.
                kotlinx.coroutines.channels.i_2.c(scope, update)
            }

        }
    }
}
