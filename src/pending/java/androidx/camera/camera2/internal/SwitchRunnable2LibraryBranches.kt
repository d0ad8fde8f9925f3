// Branches of SwitchRunnable2.kt (task types 0, 2, 3, 4, 6, 7) moved out of the build: they drive R8-renamed internals of CameraX, Room, WorkManager and ExoPlayer, which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.camera.video.VideoCaptureLegacy

class SwitchRunnable2LibraryBranches(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as a3).q(target)
            2 -> (target as VideoCaptureLegacy).E()
            3 -> {
                (target as androidx.room.r)
                // This path always ends in a NullPointerException.
                throw NullPointerException()
            }
            4 -> androidx.work.impl.background.systemalarm.d_2.b(target as androidx.work.impl.background.systemalarm.d_2)
            6 -> (target as com.google.android.exoplayer2.source.e0).y()
            7 -> (target as com.google.android.exoplayer2.ui.i_2).b()
        }
    }
}
