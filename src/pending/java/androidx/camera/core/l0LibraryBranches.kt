// Override of l0.kt (ListenerSet.Event) moved out of the build: it reads ExoPlayer's package-private PlaybackInfo (scrambled g1), which the served library does not expose.
package androidx.camera.core

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class l0LibraryBranches(
    @JvmField val b: Any,
    @JvmField val a: Int
) : ListenerSet.Event<Any?> {

    override fun invoke(p1: Any?) {
        val playbackInfo = b as com.google.android.exoplayer2.g1
        (p1 as Player.b_2).onPlayerStateChanged(playbackInfo.l, playbackInfo.e)
    }
}
