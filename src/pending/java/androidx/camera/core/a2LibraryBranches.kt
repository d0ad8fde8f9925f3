// Branches of a2.kt (task types 0, 1, 7, 10) moved out of the build: they drive R8-renamed internals of CameraX, WorkManager, AppsFlyer and ExoPlayer, which the served libraries do not expose.
package androidx.camera.core

import androidx.work.impl.background.systemalarm.d_2
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1xSDK
import com.google.android.exoplayer2.source.e0

class a2LibraryBranches(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> (b as VideoCapture).J()
            1 -> d_2.c(b as d_2)
            7 -> AFa1eSDK.c(b as AFc1xSDK)
            10 -> {
                val e0Var = b as e0
                // e0Var is passed to q only while M is false.
                if (!e0Var.M) {
                    e0Var.q.a(e0Var)
                }
            }
        }
    }
}
