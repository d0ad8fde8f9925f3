// Branches of DeferredTwoArgumentRunnable.kt (task types 2, 6, 7) moved out of the build: they drive R8-renamed internals of Room and ExoPlayer, which the served libraries do not expose.
package androidx.camera.core

import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener

class DeferredTwoArgumentRunnableLibraryBranches(val taskType: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (taskType) {
            2 -> {
                val runnable = first as Runnable
                val queue = second as androidx.room.a0

                // The finally block makes queue.a() run even if the runnable throws, so the queue
                // still advances after a failed task.
                try {
                    runnable.run()
                } finally {
                    queue.a()
                }
            }
            6 -> {
                val outer = first as DrmSessionEventListener.EventDispatcher
                val listener = second as DrmSessionEventListener
                listener.k(outer.windowIndex, outer.mediaPeriodId)
            }
            7 -> {
                val outer = first as com.google.android.exoplayer2.video.m.a_2
                val decoderCounters = second as DecoderCounters
                outer.b.F3(decoderCounters)
            }
        }
    }
}
