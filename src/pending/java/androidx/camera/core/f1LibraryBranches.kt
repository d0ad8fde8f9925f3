// Branches of f1.kt (task types 2, 6, 7) moved out of the build: they drive R8-renamed internals of Room and ExoPlayer, which the served libraries do not expose.
package androidx.camera.core

import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener

class f1LibraryBranches(val a: Int, val c: Any?, val b: Any?) : Runnable {
    override fun run() {
        when (a) {
            2 -> {
                val runnable = c as Runnable
                val queue = b as androidx.room.a0

                // The finally block makes queue.a() run even if the runnable throws, so the queue
                // still advances after a failed task.
                try {
                    runnable.run()
                } finally {
                    queue.a()
                }
            }
            6 -> {
                val outer = c as DrmSessionEventListener.EventDispatcher
                val listener = b as DrmSessionEventListener
                listener.k(outer.windowIndex, outer.mediaPeriodId)
            }
            7 -> {
                val outer = c as com.google.android.exoplayer2.video.m.a_2
                val decoderCounters = b as DecoderCounters
                outer.b.F3(decoderCounters)
            }
        }
    }
}
