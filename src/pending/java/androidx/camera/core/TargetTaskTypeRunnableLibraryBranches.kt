// Branches of TargetTaskTypeRunnable.kt (task types 1, 6, 7) moved out of the build: they drive R8-renamed internals of Room, ExoPlayer and Firestore, which the served libraries do not expose.
package androidx.camera.core

import com.google.firebase.firestore.util.AsyncQueue

class SingleTargetTaskRunnableLibraryBranches(@JvmField val taskTarget: Any?, @JvmField val taskType: Int) : Runnable {
    override fun run() {
        val target = taskTarget
        when (taskType) {
            1 -> {
                // the target is checked, then this path always ends in a NullPointerException
                (target as androidx.room.t).javaClass
                throw NullPointerException()
            }
            6 -> {
                val owner = (target as com.google.android.exoplayer2.scheduler.a_2.c_2).`this$0`
                // a() is called only while g is set on the owner, so a cleared owner skips the
                // work.
                if (owner.g != null) {
                    owner.a()
                }
            }
            7 -> {
                val task = target as AsyncQueue.a_2
                task.`this$0`.d()
                // The task body runs only when b is set; d() on the owning queue is called first
                // regardless.
                if (task.b != null) {
                    task.b()
                    task.a.run()
                }
            }
        }
    }
}
