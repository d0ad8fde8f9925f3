// Parts of MiscHelpers2.kt moved out of the build: its Firebase components factory role (FirebaseSessionsRegistrar,
// Firebase Sessions is not served), distanceFromY on Filament's Float4 (not served; the stand-in holds only Float3)
// and recordTimerMetrics on Firebase Performance's renamed trace and network metric (not served).
package androidx.camera.core

import com.google.android.filament.utils.Float4
import com.google.firebase.components.e_2
import com.google.firebase.components.s
import com.google.firebase.perf.metrics.b_2
import com.google.firebase.perf.network.h_2
import com.google.firebase.perf.util.Timer
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import kotlin.math.abs

class MiscHelpers2LibraryBranches : e_2<Any?> {
    /**
     * Delegates component creation to FirebaseSessionsRegistrar.
     */
    override fun b(container: s): Any? {
        return FirebaseSessionsRegistrar.b(container)
    }

    companion object {
        @JvmStatic
        fun distanceFromY(vector: Float4, value: Float): Float =
            abs(value - vector.y)

        @JvmStatic
        fun recordTimerMetrics(nullableTimer: Timer, nullableTrace: b_2?, nullableNetworkMetric: b_2?) {
            // Throws NullPointerException when nullableTrace is null, before anything reaches
            // nullableNetworkMetric.
            nullableTrace!!.j(nullableTimer.a())
            h_2.c(nullableNetworkMetric)
        }

    }
}
