// Branches of LocationContainerSwapRunnable.kt (task types 0, 1) moved out of the build: they drive R8-renamed internals of Room and Firebase Performance, which the served libraries do not expose.
package androidx.room

import android.content.Context
import androidx.sqlite.db.e_2
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager

class LocationContainerSwapRunnableLibraryBranches(
    val target: Any,
    val taskId: Int,
    val firstArg: Any,
    val secondArg: Any
) : Runnable {
    override fun run() {
        when (taskId) {
            1 -> {
                target as SessionManager
                firstArg as Context
                secondArg as PerfSession
                SessionManager.b(target, firstArg, secondArg)
            }
            0 -> {
                target as r
                firstArg as e_2
                secondArg as QueryInterceptorProgram
                firstArg.a()
                secondArg.a
                // no query callback is set at this point, so dispatching fails
                throw NullPointerException()
            }
        }
    }
}
