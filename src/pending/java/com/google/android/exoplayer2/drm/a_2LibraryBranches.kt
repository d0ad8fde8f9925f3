// Branch of a_2.kt (action 0) moved out of the build: it drives ExoPlayer's R8-renamed `DefaultDrmSession.a`, which the served library does not expose.
package com.google.android.exoplayer2.drm

class a_2LibraryBranches(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> (b as DefaultDrmSession).a(null)
        }
    }
}
