// Branches of PostedViewTaskRunnable.kt (task types 0, 1, 7, 10) moved out of the build: they drive R8-renamed internals of CameraX, WorkManager, AppsFlyer and ExoPlayer, which the served libraries do not expose.
package androidx.camera.core

import androidx.work.impl.background.systemalarm.d_2
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1xSDK
import com.google.android.exoplayer2.source.e0

class PostedViewTaskRunnableLibraryBranches(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> (target as VideoCapture).J()
            1 -> d_2.c(target as d_2)
            7 -> AFa1eSDK.c(target as AFc1xSDK)
            10 -> {
                val e0Var = target as e0
                // e0Var is passed to q only while M is false.
                if (!e0Var.M) {
                    e0Var.q.a(e0Var)
                }
            }
        }
    }
}
