// Arms 0-4 and 6 of PairArgumentTaskRunnable.kt (a Runnable switching on its kind) moved out of the build: they drive R8-renamed internals of CameraX (b1, impl.j0.a_2, VideoCapture.f_2/e_2), the Facebook SDK's suggested events (h_2.a_2), ExoPlayer (f1.a_2, source.w.b_2, DrmSessionEventListener.n, whose two-argument method the use does not single out) and Firebase Performance's gauge service, which the served libraries do not expose or the build does not serve.
package androidx.camera.core

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.firebase.perf.util.Timer
import android.util.Pair

class TwoArgumentTaskRunnableLibraryBranches(
    @JvmField val taskType: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val callback = first as b1
                (second as androidx.camera.core.impl.j0.a_2).a(callback)
            }

            1 -> {
                (first as VideoCapture.f_2).b.a(
                    second as VideoCapture.e_2?
                )
            }

            2 -> {
                val queriedEvent = first as String
                val buttonText = second as String

                com.facebook.appevents.suggestedevents.h_2.a_2.c(
                    queriedEvent,
                    buttonText,
                    FloatArray(0)
                )
            }

            3 -> {
                // The pair carries the window index first and the media period id second; the
                // index cast fails if the first element is not an Int.
                val outer = (first as com.google.android.exoplayer2.f1.a_2).`this$0`
                val pair = second as Pair<*, *>

                outer.h.k(
                    pair.first as Int,
                    pair.second as com.google.android.exoplayer2.source.w.b_2?
                )
            }

            4 -> {
                val eventDispatcher = first as DrmSessionEventListener.EventDispatcher
                (second as DrmSessionEventListener).n(
                    eventDispatcher.a,
                    eventDispatcher.b
                )
            }

            6 -> {
                val gaugeMetricsService = first as com.google.firebase.perf.session.gauges.f_2
                val timer = second as Timer?

                gaugeMetricsService.c(timer)?.let { collectedMetric ->
                    gaugeMetricsService.b.add(collectedMetric)
                }
            }

        }
    }
}
