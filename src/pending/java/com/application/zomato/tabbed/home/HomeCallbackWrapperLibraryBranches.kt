// Branches of HomeCallbackWrapper.kt (its ListenerSet.Event role) moved out of the build: they drive R8-renamed internals of ExoPlayer (the package-private PlaybackInfo), which the served libraries do not expose.
package com.application.zomato.tabbed.home

import com.google.android.exoplayer2.PlaybackInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

class HomeCallbackWrapperLibraryBranches(val target: Any) :
    ListenerSet.Event<Any> {
    /**
     * Forwards the stored playback error to each listener when used as a ListenerSet event.
     */
    override fun invoke(p0: Any) {
        (target as PlaybackInfo).run {
            (p0 as Player.Listener).onPlayerErrorChanged(playbackError)
        }
    }
}
