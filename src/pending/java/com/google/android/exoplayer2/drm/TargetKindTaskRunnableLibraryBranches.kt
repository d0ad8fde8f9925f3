// Branch of TargetKindTaskRunnable.kt (action 0) moved out of the build: it drives ExoPlayer's R8-renamed `DefaultDrmSession.a`, which the served library does not expose.
package com.google.android.exoplayer2.drm

class SingleTargetTaskRunnableLibraryBranches(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as DefaultDrmSession).a(null)
        }
    }
}
