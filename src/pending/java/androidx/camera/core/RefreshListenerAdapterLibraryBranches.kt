// Override of RefreshListenerAdapter.kt (ListenerSet.Event) moved out of the build: it reads ExoPlayer's package-private PlaybackInfo (scrambled g1), which the served library does not expose.
package androidx.camera.core

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class RefreshListenerAdapterLibraryBranches(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ListenerSet.Event<Any?> {

    override fun invoke(listener: Any?) {
        val playbackInfo = target as com.google.android.exoplayer2.g1
        (listener as Player.b_2).onPlayerStateChanged(playbackInfo.l, playbackInfo.e)
    }
}
