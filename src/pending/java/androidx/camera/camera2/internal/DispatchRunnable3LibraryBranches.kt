// Branches of DispatchRunnable3.kt (types 0 to 4) moved out of the build: they drive CameraX's `CameraCaptureCallback.onCaptureFailed` (its capture id unknown) and ExoPlayer's R8-renamed internals (`f1.a_2`, `AdsMediaSource.b_2`, audio and video `m.a_2`), which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.util.Pair
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.ads.AdsMediaSource

public class DispatchRunnable3LibraryBranches(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val callback = first as CameraCaptureCallback
                val cameraCaptureFailure: CameraCaptureFailure = second as CameraCaptureFailure
                callback.onCaptureFailed(cameraCaptureFailure)
            }
            1 -> {
                val forwardingListener = first as com.google.android.exoplayer2.f1.a_2
                // The pair's first element is cast to Int and cannot be null; its second element
                // may be null.
                val eventParameters = second as Pair<*, *>
                forwardingListener.`this$0`.h.h(
                    eventParameters.first as Int,
                    eventParameters.second as com.google.android.exoplayer2.source.w.b_2?
                )
            }
            2 -> {
                val dispatcher = first as com.google.android.exoplayer2.audio.m.a_2
                val str2 = second as String
                dispatcher.b.m0(str2)
            }
            3 -> {
                val listener = first as AdsMediaSource.b_2
                val periodId: com.google.android.exoplayer2.source.v = second as com.google.android.exoplayer2.source.w.b_2
                periodId.b
                // This path always fails in the shipped build.
                throw NullPointerException()
            }
            4 -> {
                val dispatcher = first as com.google.android.exoplayer2.video.m.a_2
                val counters = second as DecoderCounters
                // Makes pending counter updates visible before they are reported.
                synchronized(counters) {}
                dispatcher.b.G2(counters)
            }
        }
    }
}
