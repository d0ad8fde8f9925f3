// Arms 0-4 and 6 of a1.kt (a Runnable switching on its kind) moved out of the build: they drive R8-renamed internals of CameraX (b1, impl.j0.a_2, VideoCapture.f_2/e_2), the Facebook SDK's suggested events (h_2.a_2), ExoPlayer (f1.a_2, source.w.b_2, DrmSessionEventListener.n, whose two-argument method the use does not single out) and Firebase Performance's gauge service, which the served libraries do not expose or the build does not serve.
package androidx.camera.core

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.firebase.perf.util.Timer
import android.util.Pair

class a1LibraryBranches(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val callback = b as b1
                (c as androidx.camera.core.impl.j0.a_2).a(callback)
            }

            1 -> {
                (b as VideoCapture.f_2).b.a(
                    c as VideoCapture.e_2?
                )
            }

            2 -> {
                val queriedEvent = b as String
                val buttonText = c as String

                com.facebook.appevents.suggestedevents.h_2.a_2.c(
                    queriedEvent,
                    buttonText,
                    FloatArray(0)
                )
            }

            3 -> {
                // The pair carries the window index first and the media period id second; the
                // index cast fails if the first element is not an Int.
                val outer = (b as com.google.android.exoplayer2.f1.a_2).`this$0`
                val pair = c as Pair<*, *>

                outer.h.k(
                    pair.first as Int,
                    pair.second as com.google.android.exoplayer2.source.w.b_2?
                )
            }

            4 -> {
                val eventDispatcher = b as DrmSessionEventListener.EventDispatcher
                (c as DrmSessionEventListener).n(
                    eventDispatcher.a,
                    eventDispatcher.b
                )
            }

            6 -> {
                val gaugeMetricsService = b as com.google.firebase.perf.session.gauges.f_2
                val timer = c as Timer?

                gaugeMetricsService.c(timer)?.let { collectedMetric ->
                    gaugeMetricsService.b.add(collectedMetric)
                }
            }

        }
    }
}
