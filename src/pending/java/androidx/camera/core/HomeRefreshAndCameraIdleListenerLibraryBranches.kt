// Roles of HomeRefreshAndCameraIdleListener.kt moved out of the build: they implement internals of CameraX (ImageCapture's
// scrambled `h_2.b_2`), ExoPlayer (MediaCodecUtil's private ScoreProvider `f_2`, the package-private
// PlaybackInfo `g1` and the analytics listener's renamed `n0` behind ListenerSet.Event) and Firebase
// Remote Config (ConfigFetchHandler's FetchResponse `a_2`), none of which the served libraries expose.
package androidx.camera.core

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

class HomeRefreshAndCameraIdleListenerLibraryBranches(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ImageCapture.h_2.b_2, ListenerSet.Event<Any?>,
    MediaCodecUtil.f_2<Any?>, SuccessContinuation<Any?, Any?> {

    override fun then(result: Any?): Task<Any?> = Tasks.forResult<Any?>(target as ConfigFetchHandler.a_2)

    /**
     * Returns 1 when the decoder's MIME type equals the format's own MIME or its alternative codec
     * MIME and the decoder reports it can handle the format, otherwise 0.
     */
    override fun d(p1: Any?): Int {
        val format = target as Format
        val decoderInfo = p1 as com.google.android.exoplayer2.mediacodec.j_2
        val mimeType = decoderInfo.b
        return if ((mimeType == format.l || mimeType == MediaCodecUtil.b(format)) && decoderInfo.c(format, false)) 1 else 0
    }

    override fun invoke(p1: Any?) {
        // Only kind of 2 routes to the player error callback; every other value is treated as the
        // analytics event.
        when (kind) {
            2 -> (p1 as Player.b_2).onPlayerError((target as com.google.android.exoplayer2.g1).f)
            else -> (p1 as com.google.android.exoplayer2.analytics.b_2).n0()
        }
    }
}
