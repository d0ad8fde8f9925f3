// Override of CallbackAdapter2.kt (its player arm) moved out of the build: it reads ExoPlayer's package-private PlaybackInfo (scrambled g1) and implements the scrambled h1.a_2 and RTSP d_2.a_2, which the served libraries do not expose.
package androidx.camera.camera2.internal

import com.google.android.exoplayer2.Player

public class CallbackAdapter2LibraryBranches(@JvmField val target: Any?) : h1.a_2,
    com.google.android.exoplayer2.util.r.a_2, com.google.android.exoplayer2.source.rtsp.d_2.a_2 {

    /**
     * The suppression reason is read from the captured playback info and passed to each listener.
     */
    override fun invoke(listener: Any?) {
        val playbackInfo = target as com.google.android.exoplayer2.g1
        (listener as Player.b_2).onPlaybackSuppressionReasonChanged(playbackInfo.m)
    }
}
