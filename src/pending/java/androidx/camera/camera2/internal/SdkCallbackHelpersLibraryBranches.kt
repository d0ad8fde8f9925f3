// Parts of SdkCallbackHelpers.kt moved out of the build: its ListenerSet.Event and ExoPlayer's scrambled SlidingWeightedAverageBandwidthStatistic.a_2 roles (they call AnalyticsListener's R8-renamed R), Filament's Float4 (not served) and kotlinx.coroutines' internal AndroidExceptionPreHandler.
package androidx.camera.camera2.internal

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.filament.utils.Float4
import java.util.ServiceConfigurationError
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.android.AndroidExceptionPreHandler

class SdkCallbackHelpersLibraryBranches() : ListenerSet.Event<Any?>, SlidingWeightedAverageBandwidthStatistic.a_2 {

    companion object {
        @JvmStatic
        fun absDiffFromW(a: Float4, b: Float): Float = abs(b - a.w)

        /**
         * Iterator over the platform's coroutine exception handlers, as a service loader would return it.
         */
        @JvmStatic
        fun exceptionHandlerIterator(): Iterator<CoroutineExceptionHandler> = try {
            arrayOf<CoroutineExceptionHandler>(AndroidExceptionPreHandler()).asList().iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }

    }

    override fun invoke(t: Any?) {
        (t as AnalyticsListener).R()
    }
}
