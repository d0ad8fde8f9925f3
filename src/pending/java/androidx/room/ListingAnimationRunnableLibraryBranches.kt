// Branch of ListingAnimationRunnable.kt (task type 0) moved out of the build: it drives R8-renamed internals of Room (the query interceptor's statement and program), which the served libraries do not expose.
package androidx.room

import androidx.sqlite.db.e_2

class ListingAnimationRunnableLibraryBranches(val target: Any, val taskId: Int, val argument: Any, val extra: Any) :
    Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                target as r
                argument as e_2
                extra as QueryInterceptorProgram
                argument.a()
                extra.a
                // no query callback is set at this point, so dispatching fails
                throw NullPointerException()
            }
        }
    }
}
